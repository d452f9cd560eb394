/*
 * Gives the document clean-up page its sort tabs, pager and two action buttons, found once at
 * construction; the page sets them up itself, since the binding binds nothing.
 */
package app.cleanup.module.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import app.cleanup.module.R
import com.google.android.material.tabs.TabLayout

/** Binding of cleanup_fragment_document_clean: the document clean-up page (sort tabs, pages, delete and share buttons). */
class CleanupFragmentDocumentCleanBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val tabLayout: TabLayout = root.findViewById(R.id.tab_layout)
    val viewPager: ViewPager = root.findViewById(R.id.view_pager)
    val leftButton: TextView = root.findViewById(R.id.left_button)
    val rightButton: TextView = root.findViewById(R.id.right_button)
    /**
     * Computed aliases: each read returns the same TextView as leftButton or rightButton, so
     * primary and secondary name the left and right buttons.
     */
    val primaryActionView: TextView get() = leftButton
    val secondaryActionView: TextView get() = rightButton

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
