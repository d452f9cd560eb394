/*
 * Clears the host's pending info, deletes its recorded file if there is one, and shows how much
 * space that freed. Bytes are counted only when the delete succeeds, so a missing record or a
 * failed delete reports zero.
 */
package app.news.popup

import android.graphics.Color
import app.common.base.util.ui.helper.FileCleaner
import app.common.base.util.ui.helper.PromoUiUtil
import app.util.format.message.LogFormatter as StringBuilderHelper
import support.text.StringDecoder as TextDecoder

class PopupDismissCoroutine(private val host: ConnectingViewModel) {

    fun dismiss() {
        val staleInfo = host.pendingInfo.get()
        var freedBytes = 0L
        if (staleInfo != null) {
            val deleted = FileCleaner.delete(staleInfo.version)
            if (deleted) freedBytes += staleInfo.size
        }
        // The pending info is cleared even when the delete fails, so a later call finds nothing to
        // delete.
        host.pendingInfo.set(null)
        val sizeLabel = FileCleaner.formatSize(freedBytes)
        val builder = StringBuilder()
        StringBuilderHelper.appendWithString(byteArrayOf(), 123, builder, sizeLabel)
        val diffMsg = StringBuilderHelper.appendAndBuild(byteArrayOf(), 153, builder)

        host.binding().setSubtitle(TextDecoder.decode(byteArrayOf(), 225))
        // sizeLabel is passed again so that this text inside the built message is shown in the
        // decoded colour.
        host.binding().setHint(
            PromoUiUtil.highlight(
                diffMsg,
                arrayOf(sizeLabel),
                Color.parseColor(TextDecoder.decode(byteArrayOf(), 185))
            ),
        )
    }
}
