/*
 * Wraps the fix-it page's root and finds the count text, hint text and recycler by id during
 * construction. Each property is non-null, so a missing id throws there. The data-binding
 * overrides do nothing, which means no variables and no pending bindings: the caller writes every
 * text and sets up the list itself.
 */
package app.module.feature.cleanup.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.xhyandroidkl.ywqctstech.R

/** Binding of cleanup_fragment_point: the fix-it page (count of points, hint, list). */
class CleanupFragmentPointBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Tags the root with this binding so the data-binding runtime can find it from the view.
        setRootTag(root)
    }

    val tvCount: TextView = root.findViewById(R.id.tv_count)
    val tvHint: TextView = root.findViewById(R.id.tv_hint)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
