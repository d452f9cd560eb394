/*
 * Inflates the web page's toolbar layout and holds its Toolbar, found by id. The data-binding
 * overrides are empty, so nothing is bound and the caller configures the toolbar. @JvmField and
 * @JvmStatic let Java code read toolbar as a field and call inflate on the class.
 */
package app.module.feature.web.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import app.module.feature.web.R

/** Binding of pipe_fragment_web_toolbar: the web page's toolbar. */
class WebToolbarBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    /**
     * Non-null, so a layout without this id throws while the binding is built.
     */
    @JvmField val toolbar: Toolbar = root.findViewById(R.id.toolbar)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WebToolbarBinding =
            WebToolbarBinding(inflater.inflate(R.layout.pipe_fragment_web_toolbar, parent, attachToParent))
    }
}
