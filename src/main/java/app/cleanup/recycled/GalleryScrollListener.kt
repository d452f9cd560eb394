/*
 * Moves the preview list in step with the thumbnail strip while the user drives the strip. A drag
 * marks thumbnails as the drag source. While that holds, each horizontal scroll is scaled and
 * replayed on previewList, and going idle selects the thumbnail adapter's selected position.
 * scaleRatio and offsetRemainder are shared refs, so the carried fraction persists between calls.
 */
package app.cleanup.recycled

import androidx.recyclerview.widget.RecyclerView
import app.title.GalleryController
import kotlin.jvm.internal.Ref

class GalleryScrollListener(
    val gallery: GalleryController,
    val scaleRatio: Ref.FloatRef,
    val offsetRemainder: Ref.FloatRef
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            gallery.dragSource =
                GalleryController.GalleryDrag.THUMBNAIL
        }
        // This listener never resets dragSource, so settling scrolls after a drag still drive the
        // preview.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (gallery.dragSource == GalleryController.GalleryDrag.THUMBNAIL) {
                val index = gallery.thumbnailAdapter.selectedPosition
                gallery.selectPosition(index)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (gallery.dragSource == GalleryController.GalleryDrag.THUMBNAIL) {
            // 按比例换算位移，小数部分留到下次
            val scaleDx = dx * scaleRatio.element + offsetRemainder.element
            // For example, dx 7, ratio 1.5 and remainder 0.25 give 10.75, which scrolls 10 and
            // carries 0.75; toInt truncates toward zero, so negative moves carry negative
            // remainders.
            val intDx = scaleDx.toInt()
            this.offsetRemainder.element = scaleDx - intDx
            gallery.binding.previewList.scrollBy(intDx, 0)
        }
    }
}
