package app.base.core.ui.fragment.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.frame.ResIds.view.common.host.RouteService

/**
 * Page whose view is the root of the data binding [createBinding] makes ([binding], also as [viewCache]);
 * [initLayout] runs once the view is made, [scope] and [bindUntilDestroy] end with the view.
 */
abstract class BaseViewBindingFragment<T : ViewDataBinding> : RouteService() {

    private var bound: T? = null

    val binding: T
        get() = bound!!

    val viewCache: T
        get() = binding

    val scope: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    fun binding(): T = binding

    /** The view's lifecycle: loads bound to it deliver nothing once the view is destroyed. */
    fun bindUntilDestroy(): Lifecycle = viewLifecycleOwner.lifecycle

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val created = createBinding(inflater, parent)
        created.lifecycleOwner = viewLifecycleOwner
        bound = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bound?.unbind()
        bound = null
    }
}
