/*
 * Click handler that stores the current time, forwards the click to the guided anchor view through
 * performClick, then reports a navigation event.
 */
package app.guide.scale.click

import android.view.View
import app.console.report.EventDispatcher
import app.storage3.MmkvStore
import support.text.StringDecoder as TextCodec

internal class PerformClickListener(

    private val guideHolder: ShowSecondGuideAction,

    ) : View.OnClickListener {
    override fun onClick(v: View?) {
        MmkvStore.getInstance().putLong(System.currentTimeMillis())

        // The anchor view's own click listener runs here, so the tap reaches the control under the
        // guide.
        guideHolder.holder.anchorView.performClick()

        EventDispatcher.onNavigate(TextCodec.decode(byteArrayOf(), 78))
    }
}
