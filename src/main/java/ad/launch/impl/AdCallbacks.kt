/*
 * Turns listener callbacks into navigation reports and ad actions. Several callbacks rebuild a
 * string from a byte array and pass it to EventDispatcher.onNavigate. onBind reports through
 * AdLauncher.reportAdEvent, and onHide asks AdLauncher.showAd to display an ad. onRelease also
 * clears the showing-ad flag when the host is a HostActivity. onResume, onDestroy and onShow do
 * nothing.
 */
package ad.launch.impl

import android.content.Context
import app.ad.entry.AdConfig
import app.console.report.EventDispatcher
import app.host.base.HostActivity
import app.sheet.model.LifecycleListener
import app.sheet.model.SessionInfo
import support.text.StringDecoder as StringCipher

class AdCallbacks : LifecycleListener {
    override fun onCreate() {
        // Undo the chained XOR encoding of the byte string
        val bytes = byteArrayOf()
        // The loop runs from the last index down to 1 and XORs each byte with the byte before it.
        // Going downward means each byte is combined with its neighbour before that neighbour is
        // changed in turn.
        for (i1 in 22 downTo 1) {
            bytes[i1] = (bytes[i1].toInt() xor bytes[i1 - 1].toInt()).toByte()
        }
        // Byte 0 has no neighbour, so it is XORed with a fixed key last.
        bytes[0] = (bytes[0].toInt() xor 133).toByte()
        EventDispatcher.onNavigate(String(bytes, Charsets.UTF_8))
    }

    override fun onStart() {
        // Undo the chained XOR encoding of the byte string
        val bytes = byteArrayOf()
        for (i1 in 21 downTo 1) {
            bytes[i1] = (bytes[i1].toInt() xor bytes[i1 - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 23).toByte()
        EventDispatcher.onNavigate(String(bytes, Charsets.UTF_8))
    }

    override fun onResume() {

    }

    override fun onDestroy() {

    }

    override fun onBind(context: Context, session: SessionInfo) {
        // The session supplies the name and mode for the report, and a decrypted constant supplies
        // the action.
        AdLauncher.reportAdEvent(session, StringCipher.decrypt(byteArrayOf(), 79))
    }

    override fun onHide(context: Context, session: SessionInfo) {
        // showAd returns without showing anything unless the context is a FragmentActivity that is
        // alive and at least RESUMED.
        AdLauncher.showAd(context)
    }

    override fun onVisibilityChanged(open: Boolean) {
        // Only the opening transition is reported; closing is ignored.
        if (open) {
            // Undo the chained XOR encoding of the byte string
            val bytes = byteArrayOf()
            for (i1 in 23 downTo 1) {
                bytes[i1] = (bytes[i1].toInt() xor bytes[i1 - 1].toInt()).toByte()
            }
            bytes[0] = (104 xor bytes[0].toInt()).toByte()
            EventDispatcher.onNavigate(String(bytes, Charsets.UTF_8))
        }
    }

    override fun onRelease(context: Context, config: AdConfig) {
        // Undo the chained XOR encoding of the byte string
        val bytes = byteArrayOf()
        for (i1 in 19 downTo 1) {
            bytes[i1] = (bytes[i1].toInt() xor bytes[i1 - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 201).toByte()
        EventDispatcher.onNavigate(String(bytes, Charsets.UTF_8))
        // Other contexts get only the navigation report.
        if (context is HostActivity) {
            context.setShowingAd(false)
        }
    }

    override fun onShow(context: Context, config: AdConfig) {

    }

    override fun onDismiss(context: Context, config: AdConfig) {
        // Undo the chained XOR encoding of the byte string
        val bytes = byteArrayOf()
        for (i1 in 18 downTo 1) {
            bytes[i1] = (bytes[i1].toInt() xor bytes[i1 - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 252).toByte()
        EventDispatcher.onNavigate(String(bytes, Charsets.UTF_8))
    }
}
