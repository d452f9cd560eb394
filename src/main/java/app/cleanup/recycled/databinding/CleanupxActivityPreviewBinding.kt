/*
 * Holds the recycle bin preview's close, title, pager, delete and restore views; the companion
 * inflate builds it from the preview layout, and the screen sets titles and pager contents itself.
 */
package app.cleanup.recycled.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.cleanup.recycled.R

/** Binding of cleanupx_activity_preview: the recycle bin's preview (close, position title, pager, delete, restore). */
class CleanupxActivityPreviewBinding(root: View) : ViewDataBinding(null, root, 0) {
    val previewClose: View = root.findViewById(R.id.preview_close)
    val previewTitle: TextView = root.findViewById(R.id.preview_title)
    /**
     * Another name for previewTitle: a getter, so each read returns the same TextView.
     */
    val textview: TextView get() = previewTitle
    val pager: ViewPager2 = root.findViewById(R.id.pager)
    val previewDelete: View = root.findViewById(R.id.preview_delete)
    val previewRestore: View = root.findViewById(R.id.preview_restore)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    companion object {
        /**
         * Inflates with a null parent, so the layout root's own layout_ attributes are not turned
         * into layout params at this point.
         */
        fun inflate(inflater: LayoutInflater): CleanupxActivityPreviewBinding =
            CleanupxActivityPreviewBinding(inflater.inflate(R.layout.cleanupx_activity_preview, null, false))
    }
}
