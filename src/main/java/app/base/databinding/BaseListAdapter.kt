package app.base.databinding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import o0oO0O00.oooO0OOo.o0OOOoo.ooOooo

abstract class BaseListAdapter<T> : ooOooo<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        (holder as BaseViewHolder2<T, ViewDataBinding>)
            .run {
                bindData(item)
                binding.executePendingBindings()
            }
    }

    abstract class BaseViewHolder2<out T, out DB : ViewDataBinding>(view: View) :
        RecyclerView.ViewHolder(view) {
        val binding: DB = DataBindingUtil.bind(view)!!
        abstract fun bindData(item: @UnsafeVariance T)
    }

}
