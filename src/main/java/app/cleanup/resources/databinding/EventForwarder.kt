/*
 * Wraps an already inflated recommendation layout and keeps its RecyclerView, which is found once
 * at construction. No variables are bound, so the caller sets the adapter and items on
 * recyclerView itself. The empty overrides keep the data-binding machinery idle.
 */
package app.cleanup.resources.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.xhyandroidkl.ywqctstech.R

/** Binding of cleanup_tx_reconmend: the list of recommended scenes. */
class EventForwarder(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
