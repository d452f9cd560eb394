/*
 * Holds the thumbnail and play mark of one gallery cell, found once when built; the mapper creates
 * it for cleanupx_item_gallery, including from the layout's root tag.
 */
package app.cleanup.recycled.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.cleanup.recycled.R

/** Binding of cleanupx_item_gallery: one photo or video cell (thumbnail, play mark). */
class GalleryItemBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Tags the root so getBinding returns this object.
     */
    init {
        setRootTag(root)
    }

    val thumbnail: ImageView = root.findViewById(R.id.thumbnail)
    val playIcon: View = root.findViewById(R.id.play_icon)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

}
