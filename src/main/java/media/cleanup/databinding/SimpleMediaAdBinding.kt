/*
 * Looks up the image clean-up page's views once, when the binding is built. The layout has no
 * binding variables, so every ViewDataBinding hook below does nothing or reports nothing pending.
 */
package media.cleanup.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import media.cleanup.R

/** Binding of cleanup_fragment_img_clean: the image clean-up page (the grid's container, delete and second button). */
class SimpleMediaAdBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Stores this binding in the root's tag, where DataBindingUtil finds a view's binding.
     */
    init {
        setRootTag(root)
    }

    val fraContainer: View = root.findViewById(R.id.fra_container)
    val deleteButton: TextView = root.findViewById(R.id.delete_button)
    val actionButton: TextView = root.findViewById(R.id.action_button)
    /**
     * Names by role: each of these two returns the same view as deleteButton or actionButton.
     */
    val primaryButton: TextView get() = deleteButton
    val secondaryButton: TextView get() = actionButton

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
