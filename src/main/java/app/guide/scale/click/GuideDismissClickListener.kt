/*
 * Click handler that stores the current time through MmkvStore, dismisses the host's guide if one
 * is showing, then reports a navigation event.
 */
package app.guide.scale.click

import android.view.View
import app.console.report.EventDispatcher
import app.storage3.MmkvStore
import support.text.StringDecoder as StringCodec

internal class GuideDismissClickListener(

    private val guideHolder: ShowSecondGuideAction,

    ) : View.OnClickListener {
    override fun onClick(v: View?) {
        MmkvStore.getInstance().putLong(System.currentTimeMillis())

        guideHolder.holder.host.guide?.dismiss()

        EventDispatcher.onNavigate(StringCodec.decode(byteArrayOf(), 1))
    }
}
