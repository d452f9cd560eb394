/*
 * Inflates the subclass's data binding as the fragment's view, binds it to the view lifecycle and
 * unbinds it when the view is destroyed.
 */
package app.common.ui.fragment.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** Fragment whose view is the root of a data binding made by [createBinding]. */
abstract class BaseViewBindingFragment<T : ViewDataBinding> : Fragment() {

    lateinit var binding: T

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)
        // Observed LiveData in the layout follows the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Skips unbinding when binding was never assigned.
        if (this::binding.isInitialized) {
            binding.unbind()
        }
    }
}
