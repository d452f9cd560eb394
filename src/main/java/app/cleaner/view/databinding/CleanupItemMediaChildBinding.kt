/*
 * Holds one media tile's four views, each found once by id when the binding is built; with no
 * layout variables, the overrides below make every rebind a no-op.
 */
package app.cleaner.view.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of cleanup_item_media_child: one media file tile (thumbnail, system mark, select box, size). */
class CleanupItemMediaChildBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Tags root with this binding so it can be looked up from the view.
     */
    init {
        setRootTag(root)
    }

    /**
     * Stored as non-null, so a layout without these ids fails here.
     */
    val rlSystem: View = root.findViewById(R.id.rl_system)
    val ivThumb: ImageView = root.findViewById(R.id.iv_thumb)
    val ivSelect: ImageView = root.findViewById(R.id.iv_select)
    val tvCleanupItemSize: TextView = root.findViewById(R.id.tv_cleanup_item_size)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
