/*
 * Activity base that sets the content view through data binding and ties the binding to the
 * activity lifecycle. Subclasses supply the layout id and build their view model.
 */
package app.base.databinding

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ApiViewModel
import app.base.BaseActivity

abstract class BaseBindingActivity<T : ViewDataBinding, VM : ApiViewModel> : BaseActivity() {

    protected lateinit var binding: T

    abstract fun getLayoutId(): Int

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.setLifecycleOwner(this)
    }

    /**
     * createViewModel runs only on the first read of viewModel, and later reads return that same
     * instance.
     */
    private val viewModelDelegate by lazy { createViewModel() }

    /**
     * 具体使用的view model名字由子类定义*/
    protected abstract fun createViewModel(): VM

    protected val viewModel
        get() = viewModelDelegate

    override fun onDestroy() {
        super.onDestroy()
        // binding must already be set by initBinding, or this access throws on the lateinit field.
        binding.unbind()
        binding.setLifecycleOwner(null)
    }
}
