package app.ui.mvvm.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseRecyclerAdapter

/**
 * The form of [ItemBindingAdapter] whose inner view holders bind the row's item under its own type
 * (`override fun bindData(data: Setting)`); the holder reaches the shown items as `adapter.items`.
 */
abstract class TypedItemBindingAdapter<T> : BaseRecyclerAdapter<T, RecyclerView.ViewHolder>() {

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        val bindingHolder = holder as TypedItemBindingAdapter<T>.BindingViewHolder
        bindingHolder.bindData(item)
        bindingHolder.mBinding.executePendingBindings()
    }

    /** The items of the list this binder's rows are shown in. */
    inner class ShownItems {
        val items: List<Any> get() = adapterItems
    }

    abstract inner class BindingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mBinding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view)!!
        val binding: ViewDataBinding get() = mBinding
        val adapter: ShownItems get() = ShownItems()
        abstract fun bindData(data: T)
    }
}
