package app.common.list

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list row held by its [binding]; [bind] shows one item in it. */
abstract class BaseViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: Any, position: Int)
}
