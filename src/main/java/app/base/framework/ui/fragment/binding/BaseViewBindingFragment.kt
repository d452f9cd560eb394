package app.base.framework.ui.fragment.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.frame.ResIds.view.common.host.RouteService

/**
 * Page fragment whose view is the root of the binding made by [onCreateBinding]; [onFirstVisible]
 * (from [RouteService]) runs the first time the page shows.
 */
abstract class BaseViewBindingFragment<T : ViewDataBinding> : RouteService() {

    private var binding: T? = null

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    fun getBinding(): T = binding!!

    @Suppress("UNCHECKED_CAST")
    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val created = onCreateBinding(inflater, parent) as T
        created.lifecycleOwner = viewLifecycleOwner
        binding = created
        return created.root
    }

    override fun initLayout() {}

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }
}
