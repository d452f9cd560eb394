package app.base.common.core.ui.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/** The app's binding fragment ([app.common.ui.fragment.base.binding.BaseViewBindingFragment]) with its coroutine [scope]. */
abstract class BaseViewBindingFragment<T : ViewDataBinding> :
    app.common.ui.fragment.base.binding.BaseViewBindingFragment<T>() {

    /** Coroutines that end with the fragment. */
    val scope: LifecycleCoroutineScope
        get() = lifecycleScope
}
