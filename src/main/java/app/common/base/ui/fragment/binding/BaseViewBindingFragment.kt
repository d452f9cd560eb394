/*
 * Inflates a fragment's view through a subclass's createBinding, ties the binding to the view
 * lifecycle and drops it in onDestroyView.
 */
package app.common.base.ui.fragment.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** Fragment whose view is the root of the binding [createBinding] makes; [binding] is that binding as [T]. */
abstract class BaseViewBindingFragment<T : ViewDataBinding> : Fragment() {

    private var created: ViewDataBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView, while the backing field holds the
     * binding.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: T
        get() = created as T

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = createBinding(inflater, container)
        b.lifecycleOwner = viewLifecycleOwner
        created = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding detaches the binding from its observed data, and clearing the field lets the
        // old view be collected.
        created?.unbind()
        created = null
    }
}
