package app.base.core.common.fragment.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.frame.ResIds.view.common.host.RouteService

/**
 * Page whose root view is the data binding [inflateBinding] makes (typed [T] for the page), with the page steps of
 * [RouteService] ([initLayout], [onFirstVisible]) and its coroutine [scope].
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : RouteService() {

    lateinit var binding: T

    /** Coroutines that end with the page. */
    val scope: LifecycleCoroutineScope
        get() = lifecycleScope

    abstract fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding

    @Suppress("UNCHECKED_CAST")
    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = inflateBinding(inflater, parent) as T
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
