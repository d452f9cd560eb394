/*
 * Reacts to ad slot state updates from PopupFragment's ad load. A load start sends a navigation
 * event, a successful load tells a HostActivity host that no ad is showing, and every other status
 * is ignored.
 */
package app.lock.cardscreen.popup

import androidx.core.util.Consumer
import app.ad.model.AnyAdSlotKey as AdSlotKey
import app.ads.core.manager.impl.state.AdSlotProgress
import app.host.activity.HostActivity
import app.console.report.EventDispatcher

internal class StateConsumer<T>(private val fragment: PopupFragment) : Consumer<T> {
    override fun accept(state: T) {
        // Precondition: every state passed in must be an AdSlotKey, whatever T is declared as. Any
        // other type makes this cast throw.
        when ((state as AdSlotKey).status) {
            AdSlotProgress.LOAD_START -> {
                // each byte is chained by XOR to the one before it
                val bytes = byteArrayOf()
                for (i in 18 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 155).toByte()
                EventDispatcher.onNavigate(String(bytes, Charsets.UTF_8))
            }
            AdSlotProgress.LOAD_SUCCESS -> {
                val activity = fragment.activity
                // If the fragment is detached or hosted by a different activity type, nothing
                // happens.
                if (activity is HostActivity) {
                    activity.setAdShowing(false)
                }
            }
            else -> return
        }
    }
}
