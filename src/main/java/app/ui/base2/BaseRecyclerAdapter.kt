/*
 * Base MultiType binder that exposes optional click and long-click listeners typed by the item.
 */
package app.ui.base2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * RecyclerView 通用Adapter
 */
abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {

    /**
     * Both listeners start null and nothing in this class calls them; subclasses have to invoke
     * them from their view holders.
     */
    var onItemClickListener: OnItemClickListener<T>? = null
    var onItemLongClickListener: OnItemLongClickListener<T>? = null

    interface OnItemClickListener<T> {
        fun onItemClick(itemView: View, position: Int, item: T)
    }

    interface OnItemLongClickListener<T> {
        fun onItemLongClick(itemView: View, position: Int, item: T): Boolean
    }
}
