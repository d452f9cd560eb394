/*
 * Binds the holder's view once at construction. Subclasses then set the binding's variables for
 * each item.
 */
package app.ui.viewholder

import android.view.View
import androidx.databinding.ViewDataBinding
import support.binding.BindingInflater

abstract class DataBindingViewHolder<T, DB : ViewDataBinding>(view: View) : BaseViewHolder2<T>(view) {

    /**
     * The !! throws if the view has no data binding.
     */
    val mBinding = BindingInflater.bind<DB>(view)!!

    override fun bindData(data: T) {
        bindingData(data)
        // Applies the new values right away instead of on the next frame.
        mBinding.executePendingBindings()
    }

    abstract fun bindingData(data: T)
}
