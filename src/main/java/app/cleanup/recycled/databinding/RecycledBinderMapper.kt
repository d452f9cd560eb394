/*
 * Tells the data-binding library which binding class wraps a view inflated from each known layout:
 * getDataBinder picks the class by layout id, and getLayoutId turns a root tag back into a layout
 * id for views bound after inflation. Unknown layouts give null or 0, which the library reads as
 * not this mapper's; multi-root layouts and BR names get null.
 */
package app.cleanup.recycled.databinding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.cleanup.recycled.R

/** Data-binding mapper of the media pages' layouts (recycle-bin page, tab and item; media clean-up page). */
class RecycledBinderMapper : DataBinderMapper() {

    /**
     * Each branch only wraps an already inflated view; for example a view inflated from
     * cleanupx_item_recycled yields a RecycledItemBinding whose fields are looked up from that
     * view.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.cleanupx_activity_recycled -> CleanupxActivityRecycledBinding(view)
            R.layout.cleanupx_fragment_recycled -> LayoutSearchingBinding(view)
            R.layout.cleanupx_item_recycled -> RecycledItemBinding(view)
            R.layout.cleanupx_dialog_recycled_confirm -> CleanupConfirmBinding(view)
            R.layout.cleanupx_gallery_native_render -> app.main.gallery.databinding.GalleryNativeRenderBinding(view)
            R.layout.cleanupx_dialog_video -> AliasName(view)
            R.layout.cleanupx_item_gallery -> GalleryItemBinding(view)
            R.layout.cleanupx_item_bucket -> app.cleanup.gallery.databinding.CleanupxItemBucketBinding(view)
            R.layout.cleanupx_item_gallery_preview -> app.cleanup.gallery.databinding.CleanupxItemGalleryPreviewBinding(view)
            R.layout.cleanup_fragment_img_clean -> media.cleanup.databinding.SimpleMediaAdBinding(view)
            R.layout.cleanup_fragment_media_clean -> app.clean.cleanup.databinding.CleanupFragmentCyleLorBinding(view)
            // Names the other package's LayoutSearchingBinding in full; the local class of that
            // name is the one for cleanupx_fragment_recycled above.
            R.layout.cleanup_fragment_video_clean -> com.cleaner.cleanup.databinding.LayoutSearchingBinding(view)
            R.layout.cleanup_fragment_document_clean -> app.cleanup.module.databinding.CleanupFragmentDocumentCleanBinding(view)
            R.layout.cleanup_activity_media_clean -> com.cleaner.cleanup.databinding.CyleLorBinding(view)
            else -> null
        }

    /**
     * Layouts with several roots are never matched, so binding one through this mapper yields
     * null.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    /** The layout of a bound view, by the root tag its layout sets ("layout/<name>_0"). */
    override fun getLayoutId(tag: String?): Int = when (tag) {
        "layout/cleanupx_item_recycled_0" -> R.layout.cleanupx_item_recycled
        "layout/cleanupx_dialog_video_0" -> R.layout.cleanupx_dialog_video
        "layout/cleanupx_item_gallery_0" -> R.layout.cleanupx_item_gallery
        "layout/cleanupx_item_bucket_0" -> R.layout.cleanupx_item_bucket
        "layout/cleanupx_item_gallery_preview_0" -> R.layout.cleanupx_item_gallery_preview
        else -> 0
    }

    override fun convertBrIdToString(localId: Int): String? = null
}
