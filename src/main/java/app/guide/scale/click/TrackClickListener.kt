/*
 * Singleton click handler that only reports a navigation event and ignores the clicked view.
 */
package app.guide.scale.click

import android.view.View
import app.console.report.EventDispatcher
import support.text.StringDecoder as TextCodec

internal object TrackClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.onNavigate(TextCodec.decode(byteArrayOf(), 176))
    }
}
