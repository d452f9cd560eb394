/*
 * Reports a navigation event on every gallery item click; the parent, view and position are
 * ignored, so each click sends the same event.
 */
package app.cleanup.recycled

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.console.report.EventDispatcher
import com.vellafen.gallery.view.GalleryLayoutManager
import support.text.StringDecoder

object GalleryItemClickListener : GalleryLayoutManager.OnItemClickListener {
    override fun onItemClick(parent: RecyclerView, itemView: View, position: Int) {
        EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 152))

    }
}
