/*
 * Holds the views of an already inflated media category header, found once when built; with no
 * variables bound, callers set the arrow, select box and title themselves.
 */
package app.cleanup.core.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of cleanup_item_media_catogry: one media category header (expand arrow, select box, title). */
class MediaCategoryBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    /**
     * Typed as ImageView here, so the layout's count_view must be one or construction fails with a
     * ClassCastException.
     */
    val countView: ImageView = root.findViewById(R.id.count_view)
    val selectIcon: ImageView = root.findViewById(R.id.select_icon)
    val titleView: TextView = root.findViewById(R.id.title_view)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
