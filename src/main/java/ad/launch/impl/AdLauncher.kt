/*
 * Reports ad events and opens ads. reportAdEvent packs the session name (empty when null), the
 * session mode and the action into a map and sends it through EventDispatcher.dispatchEvent.
 * showAd checks that the context is a live, resumed FragmentActivity before calling AdOpener.open
 * with AdParams marked inactive. AdStatusLogger then logs the AdStatus values that are handed
 * back.
 */
package ad.launch.impl

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.ad.dialog.open.AdOpener
import app.console.report.EventDispatcher
import app.fragment.util.Logger
import androidx.core.util.Consumer
import app.sheet.model.SessionInfo
import support.text.StringDecoder
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.LinkedHashMap
import support.text.StringDecoder as StringCipher

object AdLauncher {
    init {
        StringDecoder.decode(byteArrayOf(), 197)
    }

    @JvmStatic
    fun reportAdEvent(session: SessionInfo, action: String) {
        // LinkedHashMap keeps the three keys in insertion order in the dispatched map.
        val map: MutableMap<String, String> = LinkedHashMap()
        map[StringDecoder.decode(byteArrayOf(), 197)] = session.name.orEmpty()
        map[StringDecoder.decode(byteArrayOf(), 122)] = session.mode
        map[StringDecoder.decode(byteArrayOf(), 77)] = action
        EventDispatcher.dispatchEvent(StringCipher.decrypt(byteArrayOf(), 101), map)
    }

    @JvmStatic
    fun showAd(context: Context) {
        if (context !is FragmentActivity) {
            Logger.logError(
                StringCipher.decrypt(byteArrayOf(), 170),
                StringDecoder.decode(byteArrayOf(), 19) + context + StringCipher.decrypt(byteArrayOf(), 234)
            )
            // Contexts that are not a FragmentActivity are logged and skipped, because the
            // lifecycle checks below need a FragmentActivity.
            return
        }
        if (context.isDestroyed || context.isFinishing) return
        // Requiring RESUMED means a started but paused activity does not open an ad.
        if (!context.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        // Undo the chained XOR encoding of the byte string
        val bytes = byteArrayOf()
        for (i1 in 8 downTo 1) {
            bytes[i1] = (bytes[i1].toInt() xor bytes[i1 - 1].toInt()).toByte()
        }
        bytes[0] = (2 xor bytes[0].toInt()).toByte()
        // AdStatusLogger is passed as the consumer of the AdStatus values for this open call.
        AdOpener.open(context, AdActivity.AdParams(String(bytes, Charsets.UTF_8)).apply { this.active = false }, true, AdStatusLogger)
    }

    /**
     * Logs every AdStatus it receives at error level, including null, behind a decoded prefix.
     */
    object AdStatusLogger : Consumer<AdStatus> {
        override fun accept(adStatus: AdStatus?) {
            val tag = StringCipher.decrypt(byteArrayOf(), 49)
            // Undo the chained XOR encoding of the byte string
            val bytes = byteArrayOf()
            for (i1 in 12 downTo 1) {
                bytes[i1] = (bytes[i1].toInt() xor bytes[i1 - 1].toInt()).toByte()
            }
            bytes[0] = (244 xor bytes[0].toInt()).toByte()
            Logger.logError(
                tag,
                String(bytes, Charsets.UTF_8) + StringDecoder.decode(byteArrayOf(), 71) + adStatus
            )
        }
    }
}
