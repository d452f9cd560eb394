/*
 * Builds the dismiss callback for the settings popup shown from PopupFragment: it writes one log
 * entry and then re-enables the image view that opens the popup.
 */
package app.lock.cardscreen.popup

import android.widget.ImageView
import android.widget.PopupWindow
import app.lock.cardscreen.module.ui.AppLogger

internal class PopupDismissListener(private val imageView: ImageView) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val logger = AppLogger.get()
        // each byte is chained by XOR to the one before it
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 112).toByte()
        logger.log(String(bytes, Charsets.UTF_8))
        // Re-enabling is posted 200 ms later instead of done at once, so the image view stays
        // disabled for that interval after the popup closes.
        imageView.postDelayed({ imageView.isEnabled = true }, 200)
    }
}
