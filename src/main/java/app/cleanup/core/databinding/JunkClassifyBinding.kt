/*
 * Holds the views of one already inflated junk group row, found once at construction; callers
 * write the select state, title and size into them directly.
 */
package app.cleanup.core.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of cleanup_item_junk_classify: one junk group row (select box, title, size). */
class JunkClassifyBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Tags the root with this binding, so the library's getBinding on that view returns this
     * object.
     */
    init {
        setRootTag(root)
    }

    val selectIcon: ImageView = root.findViewById(R.id.select_icon)
    val titleView: TextView = root.findViewById(R.id.title_view)
    val countView: TextView = root.findViewById(R.id.count_view)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
