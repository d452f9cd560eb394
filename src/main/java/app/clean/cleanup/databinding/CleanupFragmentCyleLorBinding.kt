/*
 * Wraps an inflated media clean-up grid layout as a data-binding object. The constructor looks up
 * each view once by id. The computed getters hand the same views out under second names, so code
 * using either set of names works on the same view.
 */
package app.clean.cleanup.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.clean.cleanup.R

/** Binding of cleanup_fragment_media_clean: the media clean-up grid (select-all bar with the selection count, the empty state, the grid). */
class CleanupFragmentCyleLorBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Runs before the lookups below and tags root with this binding, so data binding can find the
     * binding from the view again.
     */
    init {
        setRootTag(root)
    }

    /**
     * Each result is stored as non-null, so construction throws if root lacks any of these ids.
     */
    val selectionBar: View = root.findViewById(R.id.selection_bar)
    val selectAll: TextView = root.findViewById(R.id.select_all)
    val mediaRecyclerView: RecyclerView = root.findViewById(R.id.media_recycler_view)
    val countText: TextView = root.findViewById(R.id.count_text)
    /**
     * Computed getters hold no view of their own. For example, selectAllBox and btnSelectAll both
     * return the select_all TextView.
     */
    val selectAllBox: View get() = selectAll
    val emptyLayout: View = root.findViewById(R.id.empty_layout)
    val emptyImage: ImageView = root.findViewById(R.id.empty_image)
    val emptyText: TextView = root.findViewById(R.id.empty_text)
    val contentLayout: View get() = mediaRecyclerView
    val actionLayout: View get() = selectionBar

    // The same views under the names the document list's observers use
    val tipView: View get() = emptyLayout
    val listView: View get() = mediaRecyclerView
    val footerView: View get() = selectionBar
    val tvSelectCount: TextView get() = countText
    val btnSelectAll: View get() = selectAllBox

    /**
     * The layout has no variables: nothing is bound, every variable id is refused, and no binding
     * is ever pending.
     */
    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
