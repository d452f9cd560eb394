/*
 * Moves the gallery controller's selection to a clicked MediaItem's position and reports a
 * navigation event first.
 */
package app.cleanup.recycled

import android.view.View
import app.library.browse.model.MediaItem
import app.ui.base2.OnItemClickListener
import app.console.report.EventDispatcher
import app.title.GalleryController
import support.text.StringDecoder as ByteStringDecoder

class SelectionListener(@JvmField val target: GalleryController) :
    OnItemClickListener<MediaItem> {
    override fun onItemClick(v: View, pos: Int, item: MediaItem) {
        // A click on the position that is already selected sends no event and leaves the selection
        // as it is.
        if (GalleryController.state(target).position != pos) {
            EventDispatcher.onNavigate(ByteStringDecoder.decode(byteArrayOf(), 251))
            GalleryController.selectPosition(target, pos)
        }
    }
}
