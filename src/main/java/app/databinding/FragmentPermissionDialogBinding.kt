/*
 * Finds the cancel and open buttons of an inflated fragment_permission_dialog once, at
 * construction.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.R

/** Binding of fragment_permission_dialog: the location rationale's cancel and open buttons. */
class FragmentPermissionDialogBinding(private val rootView: View) : ViewBinding {
    /**
     * A layout without btn_cancel or btn_open throws here, since the fields are non-null.
     */
    val btnCancel: TextView = rootView.findViewById(R.id.btn_cancel)
    val btnOpen: TextView = rootView.findViewById(R.id.btn_open)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * With attachToParent true and a parent, LayoutInflater returns the parent, so the
         * binding's root is the parent rather than the dialog layout.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPermissionDialogBinding =
            FragmentPermissionDialogBinding(inflater.inflate(R.layout.fragment_permission_dialog, parent, attachToParent))
    }
}
