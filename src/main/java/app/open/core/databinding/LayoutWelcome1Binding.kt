/*
 * Binds the welcome dialog's view model to two text views. Its link and helper observables are
 * registered as observed fields 0 and 1, which is why the base constructor gets a count of 2. A
 * change in either field marks the binding dirty, and executeBindings then copies both values into
 * the link and info texts.
 */
package app.open.core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.open.core.R
import app.welcome.dialog.WelcomeViewModel

/** Binding of layout_welcome1: the agreement text and link line follow [viewModel]. */
class LayoutWelcome1Binding private constructor(root: View) : ViewDataBinding(null, root, 2) {
    init {
        setRootTag(root)
    }

    val infoText: TextView = root.findViewById(R.id.info_text)
    val linkText: TextView = root.findViewById(R.id.link_text)
    val permissionList: RecyclerView = root.findViewById(R.id.permission_list)
    val confirmButton: TextView = root.findViewById(R.id.confirm_button)
    val cancelButton: TextView = root.findViewById(R.id.cancel_button)

    var viewModel: WelcomeViewModel? = null
        set(value) {
            field = value
            // Registering again on each set drops the previous model's observables, and a null
            // model just unregisters them.
            updateRegistration(0, value?.link)
            updateRegistration(1, value?.helper)
            invalidateAll()
        }

    private var dirty = true

    override fun executeBindings() {
        dirty = false
        val model = viewModel ?: return
        linkText.text = model.link.get()
        infoText.text = model.helper.get()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        dirty = true
        // Returning true accepts a change in either field, so the base class schedules a rebind.
        return true
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutWelcome1Binding =
            LayoutWelcome1Binding(inflater.inflate(R.layout.layout_welcome1, parent, attachToParent))
    }
}
