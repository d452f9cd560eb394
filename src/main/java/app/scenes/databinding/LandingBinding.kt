/*
 * Finds the title view when built; there are no bindable variables, so the text is set directly on
 * titleView.
 */
package app.scenes.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_fragment_landing_content_report: the title of the scene the report leads to. */
class LandingBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Makes the binding retrievable from its root view through the data-binding tag.
        setRootTag(root)
    }

    val titleView: TextView = root.findViewById(R.id.title_view)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
