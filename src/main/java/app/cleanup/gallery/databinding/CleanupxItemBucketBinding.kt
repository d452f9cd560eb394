/*
 * Holds the views of one already inflated album cell, found once at construction; the mapper
 * builds it for cleanupx_item_bucket, and callers fill the cover, name and flag directly, as the
 * binding itself binds no data.
 */
package app.cleanup.gallery.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.cleanup.gallery.R

/** Binding of cleanupx_item_bucket: one album (cover or empty cover, name, flag). */
class CleanupxItemBucketBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Tags the root so getBinding on it returns this binding.
     */
    init {
        setRootTag(root)
    }

    val emptyCover: View = root.findViewById(R.id.empty_cover)
    val coverLayout: View = root.findViewById(R.id.cover_layout)
    val ivCover: ImageView = root.findViewById(R.id.iv_cover)
    val tvName: TextView = root.findViewById(R.id.tv_name)
    val flagView: View = root.findViewById(R.id.flag_view)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

}
