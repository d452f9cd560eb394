package app.common.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.frame.ResIds.view.common.host.RouteService

/** A page whose view is the root of the binding [createBinding] makes; [binding] holds it while the view lives. */
abstract class BaseViewBindingFragment : RouteService() {

    lateinit var binding: ViewDataBinding

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = createBinding(inflater, parent)
        return binding.root
    }

    override fun initLayout() {}
}
