/*
 * Consumes ad slot keys, logs each one under the AdGate tag, and dispatches an event with the
 * gate's params for status ordinals 3 and 4. Ordinal 4 also turns loading off on hosts that
 * support it.
 */
package app.ad.gate

import androidx.fragment.app.FragmentActivity
import app.ad.popup.core.system.AppLogger
import app.console.report.EventDispatcher
import androidx.core.util.Consumer
import app.ad.model.AdSlotKey
import app.host.loading.LoadingHost
import app.codec.cipher.ByteCipher as ByteUnmasker
import app.codec.cipher.ByteCipher as TextCodec

internal class PopupResultHandler<T>(val gate: AdGate, val activity: FragmentActivity) : Consumer<Any> {
    override fun accept(t: Any?) {
        // Any argument that is not an AdSlotKey, including null, makes this cast throw.
        val adSlotKey = t as AdSlotKey<*>
        val logger = AppLogger.logger()
        val bytes = byteArrayOf()
        ByteUnmasker.unmask(bytes, 149)
        logger.log("${AdGate.TAG} ${String(bytes, Charsets.UTF_8)}$adSlotKey")
        // The branch depends on the position of the status constant, so reordering that enum
        // changes the behaviour. Any other ordinal does nothing.
        when (adSlotKey.status.ordinal) {
            3 -> {
                val bytes2 = byteArrayOf()
                EventDispatcher.dispatchEvent(TextCodec.decodeToString(bytes2, 145, bytes2, Charsets.UTF_8), gate.params)
            }

            4 -> {
                val bytes2 = byteArrayOf()
                EventDispatcher.dispatchEvent(TextCodec.decodeToString(bytes2, 164, bytes2, Charsets.UTF_8), gate.params)
                // Only activities that implement LoadingHost have loading to dismiss. Others are
                // left as they are.
                if (activity is LoadingHost) {
                    activity.setLoading(false) // Dismiss loading
                }
            }

            else -> {}
        }
    }
}
