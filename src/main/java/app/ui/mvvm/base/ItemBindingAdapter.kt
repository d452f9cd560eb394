package app.ui.mvvm.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseRecyclerAdapter

/**
 * List binder whose view holders are inner classes bound by data binding: the holder reaches the
 * binder's click listener and the shown items (`adapter.list` / `adapter.items()`), and binds the
 * row's item in [BindingViewHolder.bindData]. The adapters of the first commit that declare
 * `inner class X(view) : BindingViewHolder(view)` are written against this form of
 * [BaseBindingAdapter].
 */
abstract class ItemBindingAdapter<T> : BaseRecyclerAdapter<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        val bindingHolder = holder as ItemBindingAdapter<*>.BindingViewHolder
        bindingHolder.bindData(item as Any)
        bindingHolder.mBinding.executePendingBindings()
    }

    /** The items of the list this binder's rows are shown in. */
    inner class ShownItems {
        val list: List<Any> get() = adapterItems
        fun items(): List<Any> = adapterItems
        val items: List<Any> get() = adapterItems
        val currentList: List<Any> get() = adapterItems
        fun getData(): List<Any> = adapterItems
    }

    abstract inner class BindingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mBinding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view)!!
        val binding: ViewDataBinding = mBinding
        val adapter: ShownItems get() = ShownItems()
        abstract fun bindData(item: Any)
    }
}
