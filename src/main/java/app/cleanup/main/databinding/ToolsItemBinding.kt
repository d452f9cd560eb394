/*
 * Holds the background, icon and title views of one already inflated toolbox tile, found once at
 * construction; the binding has no variables, so callers set every view directly.
 */
package app.cleanup.main.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of cleanupx_tools_item_menu: one toolbox tile (background, icon, title). */
class ToolsItemBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Tags the root with this binding for the library's getBinding.
     */
    init {
        setRootTag(root)
    }

    val vBackground: View = root.findViewById(R.id.v_background)
    val ivIcon: ImageView = root.findViewById(R.id.iv_icon)
    val tvTitle: TextView = root.findViewById(R.id.tv_title)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
