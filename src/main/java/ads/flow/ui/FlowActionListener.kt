/*
 * Forwards ad lifecycle callbacks to EventDispatcher: load, ready and show each dispatch a decoded
 * event name with flowPath.param, while close runs the supplied action.
 */
package ads.flow.ui

import app.ad.entry.AdStatusObserver
import app.callback2.Action
import app.console.report.EventDispatcher
import com.tz.gg.appproxy.config.bean.FlowPath
import kotlin.text.Charsets

class FlowActionListener(private val action: Action, private val flowPath: FlowPath) : AdStatusObserver(){

    override fun onLoad() {
        EventDispatcher.dispatchEvent(decode(byteArrayOf(), 242), flowPath.param)
    }

    override fun onShow() {
        EventDispatcher.dispatchEvent(
            decode(byteArrayOf(), 228),
            flowPath.param
        )
    }

    /**
     * Close reports nothing; it hands control back through action.
     */
    override fun onClose(){
        action.run()
    }

    override fun onReady() {
        EventDispatcher.dispatchEvent(
            decode(byteArrayOf(), 155),
            flowPath.param
        )
    }

    // 每个字节与前一个字节异或，首字节与 key 异或
    private fun decode(bytes: ByteArray, key: Int): String {
        // Walks backward so bytes[i-1] is still encoded when it is used; the array is changed in
        // place.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (key xor bytes[0].toInt()).toByte()
        return String(bytes, Charsets.UTF_8)
    }

}
