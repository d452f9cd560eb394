/*
 * Reports a navigation event to the event dispatcher whenever a gallery item is clicked.
 */
package app.cleanup.recycled

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.console.report.EventDispatcher
import support.text.StringDecoder as ByteStringDecoder
import com.vellafen.gallery.view.GalleryLayoutManager

object GalleryItemClickTracker: GalleryLayoutManager.OnItemClickListener {
    override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int)
    {
        // The clicked view and position play no part, and the event argument is decoded again on
        // every click.
        EventDispatcher.onNavigate(ByteStringDecoder.decode(byteArrayOf(), 111))
    }
}
