/*
 * Binds list items through data binding. Each holder must be a BindingViewHolder: bindData fills
 * its binding, then executePendingBindings applies the changes at once instead of on the next
 * frame.
 */
package app.ui.mvvm.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseRecyclerAdapter

abstract class BaseBindingAdapter<T> : BaseRecyclerAdapter<T, RecyclerView.ViewHolder>() {


    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, t: T) {

        // A holder of any other type makes this cast throw.
        val binding = holder as BindingViewHolder<T, *>
        binding.bindData(t)
        binding.mBinding.executePendingBindings()
    }

    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {
        val mBinding: DB = DataBindingUtil.bind<DB>(view)!!
        abstract fun bindData(t: T)
    }
}
