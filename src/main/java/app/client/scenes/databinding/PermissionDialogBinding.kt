/*
 * Holds the permission dialog's title, message, confirm and dismiss views, looked up once from the
 * inflated root. inflate builds the layout and the binding together. The empty overrides mean
 * texts and click listeners are set on these views directly.
 */
package app.client.scenes.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_dialog_permission: title, message and the two buttons of the permission dialog. */
class PermissionDialogBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val titleView: TextView = root.findViewById(R.id.title_view)
    val messageView: TextView = root.findViewById(R.id.message_view)
    val confirmButton: TextView = root.findViewById(R.id.confirm_button)
    val dismissButton: TextView = root.findViewById(R.id.dismiss_button)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    companion object {
        /**
         * JvmStatic lets Java call PermissionDialogBinding.inflate. With attachToParent true and a
         * parent given, LayoutInflater returns the parent, so the lookups then search the parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PermissionDialogBinding =
            PermissionDialogBinding(inflater.inflate(R.layout.scenes_dialog_permission, parent, attachToParent))
    }
}
