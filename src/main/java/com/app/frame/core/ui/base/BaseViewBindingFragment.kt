package com.app.frame.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Page fragment whose view is the root of the binding [onCreateBinding] makes ([binding]);
 * [onFirstCreated] runs when the page is created fresh (not restored).
 */
abstract class BaseViewBindingFragment<T : ViewDataBinding> : Fragment() {

    private var bound: T? = null

    val binding: T
        get() = bound!!

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun onFirstCreated(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) onFirstCreated(savedInstanceState)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = onCreateBinding(inflater, container) as T
        created.lifecycleOwner = viewLifecycleOwner
        bound = created
        return created.root
    }
}
