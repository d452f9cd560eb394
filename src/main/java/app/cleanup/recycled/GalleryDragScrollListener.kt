package app.cleanup.recycled

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import app.title.GalleryController

class GalleryDragScrollListener(
    val state: GalleryController,
    val scrollDelta: Ref.IntRef,
    val threshold: Ref.FloatRef,
    val remainder: Ref.FloatRef
): androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
    {
        super.onScrolled(recyclerView, dx, dy)
        if (state.dragState != GalleryController.GalleryDrag.PREVIEW) return
        // Mirror the accumulated horizontal scroll onto the thumbnail list, scaled down
        // by the threshold; the fractional part is carried over to the next step.
        scrollDelta.element += dx
        if (abs(scrollDelta.element).toFloat() > threshold.element)
        {
            val rest = scrollDelta.element / threshold.element + remainder.element
            val toScroll = rest.toInt()
            remainder.element = rest - toScroll
            GalleryController.getBinding(state).thumbnailList.scrollBy(
                toScroll,
                0
            )
            scrollDelta.element = 0
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
    {
        super.onScrollStateChanged(recyclerView, newState)
        // 1: the user started dragging the list
        if (newState == 1)
        {
            state.dragState = GalleryController.GalleryDrag.PREVIEW
        }
    }
}
