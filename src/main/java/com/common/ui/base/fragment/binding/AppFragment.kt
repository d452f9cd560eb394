package com.common.ui.base.fragment.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.frame.ResIds.view.common.host.RouteService

/**
 * Page base of the popup cards: the page makes its binding in [createBinding], reads it through
 * [binding] and starts view-bound work in [viewScope]; [onFirstVisible] runs when the page is
 * first shown (see [RouteService]).
 */
abstract class AppFragment<B : ViewDataBinding> : RouteService() {

    private var viewBinding: ViewDataBinding? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    @Suppress("UNCHECKED_CAST")
    fun binding(): B = viewBinding as B

    /** The scope of the page's current view: its work stops with the view. */
    val viewScope: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val created = createBinding(inflater, parent)
        viewBinding = created
        return created.root
    }

    override fun initLayout() {}
}
