package ads.base.lib.app.arch.page

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/** The app's binding fragment ([app.base.common.core.ui.fragment.BaseViewBindingFragment]) with coroutines that end with its view. */
abstract class BaseViewBindingFragment<T : ViewDataBinding> :
    app.base.common.core.ui.fragment.BaseViewBindingFragment<T>() {

    /** Coroutines that end with the fragment's view. */
    val viewScope: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope
}
