/*
 * Toggles a popup anchored to an image. A click while the popup is hidden reports one tracking
 * event, shows the popup and disables the anchor. A click while it is showing reports another
 * event and dismisses the popup.
 */
package app.lockscreen.dialog

import android.view.View
import android.widget.ImageView
import app.feature.lock.main.lockscreen.LockScreenComponent
import com.tz.gg.zz.lock.v.popup.EasyPopup

class ToggleClickListener(
    private val popup: EasyPopup,
    private val anchor: ImageView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!popup.isShowing()) {
            // The event name is built at runtime from a byte array and is sent before the popup is
            // shown.
            val tracker = LockScreenComponent.tracker()
            // Each byte is XOR-chained with its predecessor, the first one with a fixed key
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 177).toByte()
            tracker.onEvent(String(bytes, Charsets.UTF_8))
            popup.showAt(anchor, 2, 0)
            // Once disabled, the anchor ignores further clicks, and this listener never enables it
            // again.
            anchor.isEnabled = false
        } else {
            val tracker = LockScreenComponent.tracker()
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 121).toByte()
            tracker.onEvent(String(bytes, Charsets.UTF_8))
            popup.dismiss()
        }
    }
}
