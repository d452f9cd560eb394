package app.clean.cleanup.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.clean.cleanup.R

/** Binding of cleanup_fragment_media_clean: the media clean-up grid (select-all bar, the grid). */
class CleanupFragmentCyleLorBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val selectionBar: View = root.findViewById(R.id.selection_bar)
    val selectAll: TextView = root.findViewById(R.id.select_all)
    val mediaRecyclerView: RecyclerView = root.findViewById(R.id.media_recycler_view)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
