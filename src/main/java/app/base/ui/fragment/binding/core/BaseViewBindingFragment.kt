package app.base.ui.fragment.binding.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.frame.ResIds.view.common.host.RouteService

/**
 * Page base whose view comes from a view binding: the page inflates it in [inflateBinding] and
 * reads it as [binding]; [onFirstVisible] runs when the page is first shown (see [RouteService]).
 */
abstract class BaseViewBindingFragment<B : ViewBinding> : RouteService() {

    lateinit var binding: B

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = inflateBinding(inflater, parent)
        return binding.root
    }

    override fun initLayout() {}
}
