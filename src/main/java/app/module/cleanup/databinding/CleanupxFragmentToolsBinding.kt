/*
 * Binds the toolbox page: an included toolbar block and the RecyclerView of tools, each found once
 * from the root. The nested ToolbarLayout looks up the toolbar's views inside the included view.
 * The data-binding hooks do nothing.
 */
package app.module.cleanup.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.xhyandroidkl.ywqctstech.R

/** Binding of cleanupx_fragment_tools: the toolbox page (toolbar and the grid of tools). */
class CleanupxFragmentToolsBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    /**
     * The included layout's root is found by toolbar_layout. The views inside the include are then
     * looked up from that root.
     */
    val toolbarLayout: ToolbarLayout = ToolbarLayout(root.findViewById(R.id.toolbar_layout))
    val rvToolsList: RecyclerView = root.findViewById(R.id.rv_tools_list)

    /** The included toolbar: its container and the toolbar. */
    class ToolbarLayout(val root: View) {
        // These lookups search only under the included root, not the whole page.
        val toolbarContainer: View = root.findViewById(R.id.toolbar_container)
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
