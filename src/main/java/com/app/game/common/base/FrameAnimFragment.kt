/*
 * Base game page that inflates its binding in onCreateView and ties it to the view lifecycle. In
 * onViewCreated it turns its view model's messages into short toasts, then lets the subclass lay
 * out the page.
 */
package com.app.game.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/** Base of the game pages: inflates the page's binding, lays it out and shows its view model's toasts. */
abstract class FrameAnimFragment : Fragment() {
    lateinit var binding: ViewDataBinding

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun provideViewModel(): BaseViewModel

    abstract fun initLayout()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        // LiveData-backed bindings follow the view's lifecycle, not the fragment's, so they stop
        // updating when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        provideViewModel().toastEvent.observe(viewLifecycleOwner, Observer { event ->
            Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
        })
        // Runs after binding is set and the toast observer is registered.
        initLayout()
    }
}
