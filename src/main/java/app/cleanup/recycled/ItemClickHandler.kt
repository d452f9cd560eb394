/*
 * Shows an action prompt on the host preview screen when clicked. Confirming it removes the item
 * at the host's current position from the recycled repository, and dismissing it does nothing.
 */
package app.cleanup.recycled

import android.view.View
import app.gallery.recycle.jobs.RecycledRepository
import support.text.StringDecoder as ByteStringDecoder
import screens.media.preview.PreviewActivity

class ItemClickHandler(val host: PreviewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val title = ByteStringDecoder.decrypt(byteArrayOf(), 0x60)
        PreviewActivity.showAction(host, title, {
            val current = host.items[host.position]
            RecycledRepository.getInstance().removeItem(current)
        }, {})
    }
}
