/*
 * On a click, builds an event name from a masked byte array and dispatches it with the view
 * model's popup tag. It then closes the fragment's activity, so the event is sent before the
 * screen goes away.
 */
package app.ad.gate

import android.view.View
import app.console.report.EventDispatcher
import com.tz.gg.zz.popup.ui.PopupScenesFragment

internal class PopupFragmentClickHandler(val fragment: PopupScenesFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Unmask the event name in place.
        val bytes = byteArrayOf()
        // Runs from the end downward so that each byte is XORed with its predecessor while that
        // byte is still masked.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 150).toByte()
        val eventName = String(bytes, Charsets.UTF_8)
        EventDispatcher.dispatchEvent(eventName, fragment.viewModel.popupTag())
        fragment.viewModel.closeActivity(fragment.requireActivity())
    }
}
