/*
 * MultiType item binder whose holders wrap a data binding and bind items through bindData. On each
 * bind, executePendingBindings applies the changes at once, before the next frame.
 */
package app.base.databinding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

abstract class BaseListAdapter<T> : ItemViewBinder<T, RecyclerView.ViewHolder>() {

    /**
     * Each holder this binder creates must be a BaseViewHolder2, or the cast fails.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        (holder as BaseListAdapter<T>.BaseViewHolder2)
            .run {
                bindData(item as Any)
                binding.executePendingBindings()
            }
    }

    // Inner, as its holders are written (BaseListAdapter<T>.BaseViewHolder2, bindData(Any), binding also read as cin).
    abstract inner class BaseViewHolder2(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * DataBindingUtil.bind returns null for a view that is not a data-binding layout, and the
         * !! then throws.
         */
        val binding: ViewDataBinding = DataBindingUtil.bind(view)!!
        val cin get() = binding
        abstract fun bindData(item: Any)
    }

}
