/*
 * Holds the recycle-bin page's views, found once when the binding is built, with the included
 * title bar wrapped in its own small holder; the page wires sort, selection, tabs and pager
 * itself, since nothing is bound.
 */
package app.cleanup.recycled.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import app.cleanup.recycled.R
import com.google.android.material.tabs.TabLayout

/** Binding of cleanupx_activity_recycled: title bar, sort and select actions, the image/video tabs and their pager. */
class CleanupxActivityRecycledBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    /**
     * The title_bar view is looked up first and its toolbar is then found inside it, so the
     * toolbar id must sit within that include.
     */
    val titleBar: TitleBar = TitleBar(root.findViewById(R.id.title_bar))
    val tvSort: TextView = root.findViewById(R.id.tv_sort)
    val tvSelection: TextView = root.findViewById(R.id.tv_selection)
    val tabLayout: TabLayout = root.findViewById(R.id.tab_layout)
    val viewPager: ViewPager = root.findViewById(R.id.view_pager)

    /** The title bar and its toolbar. */
    class TitleBar(val root: View) {
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
