/*
 * Holds the views of one recycle-bin tab, found once at construction; the mapper builds it for
 * cleanupx_fragment_recycled, and the tab fills its texts, count and grid itself.
 */
package app.cleanup.recycled.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.recycled.R

/** Binding of cleanupx_fragment_recycled: one recycle-bin tab (title, select-all box, the grid of items). */
class LayoutSearchingBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val titleBarBack: TextView = root.findViewById(R.id.title_bar_back)
    val searchTitle: TextView = root.findViewById(R.id.search_title)
    val searchSelect: View = root.findViewById(R.id.search_select)
    val countView: TextView = root.findViewById(R.id.count_view)
    /**
     * Another name for searchSelect: a getter returning the same view, so both names reach the
     * select-all box.
     */
    val checkbox: View get() = searchSelect
    val recyclerRecycled: RecyclerView = root.findViewById(R.id.recycler_recycled)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
