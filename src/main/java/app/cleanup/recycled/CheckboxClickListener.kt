/*
 * Handles a click by recording a tracking event and a navigation event, then showing the
 * controller's dialog through its support fragment manager.
 */
package app.cleanup.recycled

import android.view.View
import app.storage.counter.EventTracker
import app.console.report.EventDispatcher
import support.text.StringDecoder as ByteStringDecoder
import app.title.GalleryController
import support.text.StringDecoder

class CheckboxClickListener(private val fragment: GalleryController) : View.OnClickListener {
    override fun onClick(view: View) {
        EventTracker.trackOpen(ByteStringDecoder.decode(byteArrayOf(), 155))
        EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 4))

        // When dialog is null the call is skipped and nothing is shown.
        fragment.dialog?.show(fragment.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 42))
    }
}
