package app.list

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** MultiType's item binder for one row type of the news feed, with the row's adapter position ([getPosition]). */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {
    /** The holder's position in its adapter, -1 when it has none. */
    fun getPosition(holder: RecyclerView.ViewHolder): Int = holder.bindingAdapterPosition
}
