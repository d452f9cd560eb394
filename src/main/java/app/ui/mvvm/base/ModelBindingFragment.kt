package app.ui.mvvm.base

import androidx.databinding.ViewDataBinding

/** [BaseBindingFragment] for pages that name their view model first: `Page : ModelBindingFragment<PageViewModel, PageBinding>`. */
abstract class ModelBindingFragment<VM : BaseViewModel, T : ViewDataBinding> : BaseBindingFragment<T, VM>()
