package app.base.list

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * A MultiType item binder for rows of any item type: the row adapters of the scenes' lists (APK
 * pre-page, task list) make their view holder and bind the item they are given.
 */
abstract class BaseListAdapter : ItemViewBinder<Any, RecyclerView.ViewHolder>()
