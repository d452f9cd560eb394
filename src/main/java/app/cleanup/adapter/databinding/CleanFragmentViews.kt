/*
 * Exposes the WeChat/QQ clean page's container layout as typed views. The constructor tags the
 * root and then resolves each id once, and the page reads these fields. There are no data-binding
 * variables, so the overrides do nothing and report nothing pending.
 */
package app.cleanup.adapter.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of cleanup_tx_junk_container: the WeChat/QQ clean page's junk groups, categories and clean button. */
class CleanFragmentViews(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Tagging lets the binding be found again from root.
     */
    init {
        setRootTag(root)
    }

    /**
     * Non-null fields, so a missing id throws during construction.
     */
    val contentLayout: View = root.findViewById(R.id.content_layout)
    val placeholder: View = root.findViewById(R.id.placeholder)
    val expandToggle: View = root.findViewById(R.id.expand_toggle)
    val expandIcon: ImageView = root.findViewById(R.id.expand_icon)
    val junkRecycler: RecyclerView = root.findViewById(R.id.junk_recycler)
    val itemRecycler: RecyclerView = root.findViewById(R.id.item_recycler)
    val sizeText: TextView = root.findViewById(R.id.size_text)
    val totalText: TextView = root.findViewById(R.id.total_text)
    val actionButton: TextView = root.findViewById(R.id.action_button)

    /**
     * Nothing to execute or accept; setVariable returning false means no variable id is known.
     */
    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
