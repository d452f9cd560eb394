/*
 * Logs every AdStatus it is handed as an error, with two decoded text pieces placed before the
 * status's string form. AdNavigator passes this object as the consumer when it opens an ad, so
 * each status from that ad ends up here.
 */
package ads.ui.templates.dialog

import app.fragment.util.Logger
import androidx.core.util.Consumer
import support.text.StringDecoder as ByteStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import support.text.StringDecoder

object AdStatusLogger: Consumer<AdStatus> {
    override fun accept(t: AdStatus) {
        //广告状态对象
        val tag = ByteStringDecoder.decode(byteArrayOf(), 218)
        val bytes = byteArrayOf()
        for (i in 12 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (0xF4 xor bytes[0].toInt()).toByte()
        Logger.logError(tag, "${String(bytes)}${StringDecoder.decode(byteArrayOf(), 230)}$t")
    }
}
