/*
 * Toggles an EasyPopup anchored to an ImageView: a click while the popup is hidden logs, shows it
 * at the anchor and disables the anchor, and a click while it is showing logs and dismisses it.
 * The branch is chosen from isShowing at click time, so the popup's own state decides it.
 */
package app.lock.cardscreen.popup

import android.view.View
import android.widget.ImageView
import app.lock.cardscreen.LockLogging
import com.tz.gg.zz.lock.v.popup.EasyPopup

class PopupToggleListener(
    val popup: EasyPopup,
    val imageView: ImageView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!popup.isShowing()) {
            val logger = LockLogging.getLogger()
            // Decode the obfuscated log message
            val bytes = byteArrayOf()
            // Same backward pass as the other branch; only the fixed key applied to byte 0
            // differs.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 204).toByte()
            logger.log(String(bytes, Charsets.UTF_8))
            popup.showAt(imageView, 2, 0)
            // Disabling the anchor stops it taking further clicks while the popup is open; this
            // class never re-enables it.
            imageView.isEnabled = false
        } else {
            val logger = LockLogging.getLogger()
            // Decode the obfuscated log message
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 41).toByte()
            logger.log(String(bytes, Charsets.UTF_8))
            popup.dismiss()
        }
    }
}
