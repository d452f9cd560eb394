/*
 * Hand-written binding for the hot input screen that finds the input box and its two buttons once.
 * Its binding hooks do nothing because no variables are bound.
 */
package app.core.feature.news.databinding

import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import app.core.feature.news.R

/** Binding of news_activity_hot_input: the search/paste box with its clear and submit buttons. */
class HotInputBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Tags the root with this binding so the data binding library can find it from the view.
        setRootTag(root)
    }

    @JvmField val inputEdit: EditText = root.findViewById(R.id.input_edit)
    @JvmField val clearButton: View = root.findViewById(R.id.clear_button)
    @JvmField val submitButton: View = root.findViewById(R.id.submit_button)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
