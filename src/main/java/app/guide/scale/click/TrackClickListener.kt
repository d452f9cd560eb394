package app.guide.scale.click

import android.view.View
import app.console.report.EventDispatcher
import app.support.codec.TextCodec

internal object TrackClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.navigate(TextCodec.decode(byteArrayOf(), 176))
    }
}
