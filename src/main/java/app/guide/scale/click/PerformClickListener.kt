package app.guide.scale.click

import android.view.View
import app.console.report.EventDispatcher
import app.storage3.MmkvStore
import app.support.codec.TextCodec

internal class PerformClickListener(

    private val guideHolder: ShowSecondGuideAction,

    ) : View.OnClickListener {
    override fun onClick(v: View?) {
        MmkvStore.getInstance().putLong(System.currentTimeMillis())

        guideHolder.holder.anchorView.performClick()

        EventDispatcher.navigate(TextCodec.decode(byteArrayOf(), 78))
    }
}
