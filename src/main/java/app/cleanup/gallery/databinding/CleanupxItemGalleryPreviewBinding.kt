/*
 * Holds the picture and play-button views of one preview pager page, found once when built;
 * callers load the picture and show the button themselves, as nothing is bound here.
 */
package app.cleanup.gallery.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.cleanup.gallery.R

/** Binding of cleanupx_item_gallery_preview: one page of the preview pager (picture, play button). */
class CleanupxItemGalleryPreviewBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Lets getBinding on the page's root return this object.
     */
    init {
        setRootTag(root)
    }

    val ivPreview: ImageView = root.findViewById(R.id.iv_preview)
    val actionView: View = root.findViewById(R.id.action_view)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

}
