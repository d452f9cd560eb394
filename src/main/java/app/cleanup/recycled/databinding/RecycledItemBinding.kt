/*
 * Holds the views of one recycled item cell, found once at construction; the mapper builds it for
 * cleanupx_item_recycled, also from a tagged root, and callers fill thumbnail, check box, days and
 * divider themselves.
 */
package app.cleanup.recycled.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.cleanup.recycled.R

/** Binding of cleanupx_item_recycled: one recycled item (thumbnail, check box, days in the bin, divider). */
class RecycledItemBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Tags the root with this binding for the library's getBinding.
     */
    init {
        setRootTag(root)
    }

    val itemLayout: View = root.findViewById(R.id.item_layout)
    val thumbnail: ImageView = root.findViewById(R.id.thumbnail)
    val checkbox: View = root.findViewById(R.id.checkbox)
    val daysText: TextView = root.findViewById(R.id.days_text)
    val divider: View = root.findViewById(R.id.divider)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
