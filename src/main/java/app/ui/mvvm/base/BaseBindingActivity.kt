/*
 * Gives activities a data binding layout and a lazily built view model. setupLayout inflates the
 * layout, ties the binding to this activity's lifecycle and finishes the activity when the model's
 * finishEvent posts true. onDestroy unbinds.
 */
package app.ui.mvvm.base

import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.base2.BaseActivity
import support.text.StringDecoder as StringCodec

abstract class BaseBindingActivity<T : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {

    /**
     * Built on the first read of viewModel, so createViewModel runs at most once per activity.
     */
    private val viewModelLazy: Lazy<VM> = lazy { createViewModel() }
    val viewModel: VM get() = viewModelLazy.value

    lateinit var binding: T
    abstract fun createViewModel(): VM

    @CallSuper
    override fun setupLayout() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.setLifecycleOwner(this)
        viewModel.finishEvent.observe(this, FinishObserver(this))
    }


    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    companion object {
        init {
            StringCodec.decode(byteArrayOf(), 34)
        }
    }
}
