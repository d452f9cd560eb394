/*
 * Wraps the inflated confirmation layout as a data binding whose three views are found by id once.
 * It has no variables or observed fields, so nothing is ever pending and callers set the views
 * directly.
 */
package app.open.main.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.open.main.R

/** Binding of welcome_confirm: the confirmation text and its two buttons. */
class WelcomeConfirmBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root)
    }

    val contentText: TextView = root.findViewById(R.id.content_text)
    val confirmButton: TextView = root.findViewById(R.id.confirm_button)
    val cancelButton: TextView = root.findViewById(R.id.cancel_button)

    override fun executeBindings() {
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
    }

    companion object {
        /**
         * The only way to build one, since the constructor is private; attachToParent is passed
         * straight through to LayoutInflater.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WelcomeConfirmBinding =
            WelcomeConfirmBinding(inflater.inflate(R.layout.welcome_confirm, parent, attachToParent))
    }
}
