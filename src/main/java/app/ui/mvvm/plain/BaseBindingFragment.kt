package app.ui.mvvm.plain

import androidx.databinding.ViewDataBinding
import app.ui.mvvm.base.BaseViewModel

/**
 * Data-binding fragment typed by neither its binding nor its view model: the page casts [mBinding] and [mModel]
 * to its own and may have no view model.
 */
abstract class BaseBindingFragment : app.ui.mvvm.base.BaseBindingFragment<ViewDataBinding, BaseViewModel?>()
