/*
 * Sets up the popup's close item by setting its text and giving it a click handler. On click, the
 * handler reports an event through AdController, dismisses the popup and shows an alert dialog.
 * The dialog's positive button is a DialogCloseListener for the same fragment, which finishes the
 * host activity; the negative button uses NegativeButtonListener.
 */
package app.lockscreen.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.tz.gg.zz.lock.v.popup.EasyPopup

import app.lockscreen.AdController
import app.ui.R
import support.text.StringDecoder as ByteDecoder

class PopupViewInitializer(@JvmField val fragment: NewsHostFragment) : EasyPopup.ViewInitializer {
    override fun initView(view: View, easyPopup: EasyPopup) {
        (view.findViewById<View>(R.id.pw_item_close_news) as TextView).apply {
            text = ByteDecoder.decode(byteArrayOf(), 90)
            setOnClickListener {
                AdController.instance.reporter().report(run {
                    // XOR-chained string decoding
                    val bs = byteArrayOf()
                    for (i in bs.size - 1 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (90 xor bs[0].toInt()).toByte()
                    String(bs, Charsets.UTF_8)
                })
                // The popup is dismissed before the dialog is built, so the dialog does not appear
                // on top of it.
                easyPopup.dismiss()
                // requireContext throws if the fragment is detached when the item is clicked.
                val builder = AlertDialog.Builder(fragment.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert).apply {
                    setTitle(ByteDecoder.decode(byteArrayOf(), 247))
                    setMessage(ByteDecoder.decode(byteArrayOf(), 54))
                    setPositiveButton(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 99), DialogCloseListener(fragment))
                    setNegativeButton(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 113), NegativeButtonListener)
                }
                val dialog = builder.create()
                dialog.show()
                // getButton returns the buttons only once show() has created the dialog's views,
                // so the colour calls must come after show().
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            }
        }
    }
}
