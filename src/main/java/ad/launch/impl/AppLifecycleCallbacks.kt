/*
 * Implements LifecycleListener but leaves creation, start, resume, destroy, show and visibility
 * callbacks empty, acting only on bind, hide, release and dismiss. Bind passes the session to
 * ConnectingViewModel.continuation and hide calls ConnectingViewModel.hide, while release and
 * dismiss each build a string from bytes and hand it to EventDispatcher.onNavigate.
 */
package ad.launch.impl

import android.content.Context
import app.console.report.EventDispatcher
import app.ad.entry.AdConfig
import app.sheet.model.LifecycleListener
import app.sheet.model.SessionInfo
import support.text.StringDecoder

class AppLifecycleCallbacks : LifecycleListener{
    override fun onCreate() {
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onDestroy() {
    }

    override fun onBind(context: Context, sessionInfo: SessionInfo) {
        ConnectingViewModel.continuation(sessionInfo, StringDecoder.decode(byteArrayOf(), 36))
    }

    override fun onShow(context: Context, adConfig: AdConfig) {
    }

    override fun onHide(context: Context, sessionInfo: SessionInfo) {
        ConnectingViewModel.hide(context)
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun onRelease(context: Context, adConfig: AdConfig) {
        // decode the string in place
        val bs = byteArrayOf()
        // The loop runs from the end toward the front so that each byte is XORed with its
        // predecessor before that predecessor changes. The first byte has no predecessor, so it is
        // XORed with a fixed key after the loop.
        for (i in 11 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 155).toByte()
        EventDispatcher.onNavigate(String(bs, Charsets.UTF_8))
    }

    override fun onDismiss(context: Context, adConfig: AdConfig) {
        // decode the string in place
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (7 xor bs[0].toInt()).toByte()
        EventDispatcher.onNavigate(String(bs, Charsets.UTF_8))
    }

}
