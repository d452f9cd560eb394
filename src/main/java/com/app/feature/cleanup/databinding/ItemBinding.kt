/*
 * Hand-written binding for a fix-it list row. The constructor tags the root and finds the icon,
 * title, subtitle and fix button once. No binding hook does any work, so the list fills these
 * views directly.
 */
package com.app.feature.cleanup.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of cleanup_item_point: one fix-it row (icon, title, subtitle, fix button). */
class ItemBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val ivLeft: ImageView = root.findViewById(R.id.iv_left)
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val tvSubtitle: TextView = root.findViewById(R.id.tv_subtitle)
    /**
     * fixit_btn must be a TextView or a subclass, such as Button, for this cast to hold.
     */
    val btnAction: TextView = root.findViewById(R.id.fixit_btn)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
