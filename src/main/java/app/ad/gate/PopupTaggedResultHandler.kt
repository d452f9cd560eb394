/*
 * Logs each ad slot key with the AdGate tag and this handler's tag. It dispatches an event chosen
 * by status ordinal 7, 6, 4 or 3, then passes the status on to the next consumer, so handlers can
 * be chained.
 */
package app.ad.gate

import app.ad.popup.core.system.AppLogger
import app.console.report.EventDispatcher
import androidx.core.util.Consumer
import app.ad.model.AdSlotKey
import app.codec.cipher.ByteCipher as ByteUnmasker
import app.codec.cipher.ByteCipher as TextCodec
import support.text.StringDecoder as StringCodec

internal class PopupTaggedResultHandler<T>(val gate: AdGate, val tag: String, val next: Consumer<Any>) : Consumer<Any> {
    override fun accept(t: Any?) {
        // A non-AdSlotKey or null argument throws here, before anything is logged or forwarded.
        val adSlotKey = t as AdSlotKey<*>
        val logger = AppLogger.logger()
        val bytes = byteArrayOf()
        ByteUnmasker.unmask(bytes, 105)
        logger.log(
            "${AdGate.TAG} ${String(bytes, Charsets.UTF_8)}${tag}" +
                StringCodec.decode(byteArrayOf(), 169) + adSlotKey
        )
        val ordinal = adSlotKey.status.ordinal
        // Only ordinal 7 builds params from the key's slot id. The other branches reuse
        // gate.params, and ordinals not listed dispatch nothing.
        if (ordinal == 7) {
            val bytes2 = byteArrayOf()
            EventDispatcher.dispatchEvent(
                TextCodec.decodeToString(bytes2, 35, bytes2, Charsets.UTF_8),
                gate.buildParams(adSlotKey.slotId)
            )
        } else if (ordinal == 6) {
            val bytes2 = byteArrayOf()
            EventDispatcher.dispatchEvent(TextCodec.decodeToString(bytes2, 212, bytes2, Charsets.UTF_8), gate.params)
        } else if (ordinal == 4) {
            val bytes2 = byteArrayOf()
            EventDispatcher.dispatchEvent(TextCodec.decodeToString(bytes2, 144, bytes2, Charsets.UTF_8), gate.params)
        } else if (ordinal == 3) {
            val bytes2 = byteArrayOf()
            EventDispatcher.dispatchEvent(TextCodec.decodeToString(bytes2, 218, bytes2, Charsets.UTF_8), gate.params)
        }
        // Runs after every branch, including unmatched ordinals, so the next consumer sees each
        // status. It receives the status, not the whole key.
        next.accept(adSlotKey.status)
    }
}
