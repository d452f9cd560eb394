package app.ad.api.ui

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * An activity shown from a data-bound layout ([getLayoutId]) with its view model: [dataBinding] is
 * set before [initExtras], [initView] and [initObserver] run; [viewModel] is made on first use.
 */
abstract class BaseActivity<VM : ViewModel, DB : ViewDataBinding> : app.base.BaseActivity() {

    protected lateinit var dataBinding: DB

    protected val viewModel: VM by lazy { createViewModel() }

    abstract fun getLayoutId(): Int

    protected abstract fun createViewModel(): VM

    override fun initBinding() {
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        dataBinding.lifecycleOwner = this
    }
}
