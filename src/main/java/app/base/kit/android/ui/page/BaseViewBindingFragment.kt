package app.base.kit.android.ui.page

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/** The app's binding fragment ([app.common.ui.fragment.base.binding.BaseViewBindingFragment]) for any binding, with its coroutine [scope]. */
abstract class BaseViewBindingFragment :
    app.common.ui.fragment.base.binding.BaseViewBindingFragment<ViewDataBinding>() {

    /** Coroutines that end with the fragment. */
    val scope: LifecycleCoroutineScope
        get() = lifecycleScope
}
