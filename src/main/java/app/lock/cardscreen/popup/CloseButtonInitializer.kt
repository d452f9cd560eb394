/*
 * Wires the close control inside a popup so that a tap logs a message, dismisses the popup and
 * then asks for confirmation in an AlertDialog built on the owning fragment's context. The
 * positive button hands off to FinishDialogClickListener with the same fragment, while the
 * negative button uses NoOpClickListener so the dialog simply closes.
 */
package app.lock.cardscreen.popup

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.lock.cardscreen.LockLogging
import app.lock.res.R
import support.text.StringDecoder as ByteStringDecoder
import com.tz.gg.zz.lock.v.popup.EasyPopup

class CloseButtonInitializer(
    val fragment: PopupFragment
) : EasyPopup.ViewInitializer {

    override fun initView(view: View, popup: EasyPopup) {
        view.findViewById<View>(R.id.pw_item_close_cardscreen).setOnClickListener {
            val logger = LockLogging.getLogger()
            // Decode the obfuscated log message
            val bytes = byteArrayOf()
            // Walks from the last byte down to index 1 so each byte is XORed with its predecessor
            // before that predecessor itself changes; byte 0 then gets a fixed key.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (198 xor bytes[0].toInt()).toByte()
            logger.log(String(bytes, Charsets.UTF_8))
            // The popup is dismissed before the dialog is built, so the two are never on screen
            // together.
            popup.dismiss()

            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the tap arrives.
            val context = fragment.requireContext()

            AlertDialog.Builder(
                context,
                R.style.Theme_AppCompat_Light_Dialog_Alert
            )
                .setTitle(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 13))
                .setMessage(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 196))
                .setPositiveButton(ByteStringDecoder.decode(byteArrayOf(), 208), FinishDialogClickListener(fragment))
                .setNegativeButton(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 51), NoOpClickListener)
                .create()
                .show()
        }
    }
}
