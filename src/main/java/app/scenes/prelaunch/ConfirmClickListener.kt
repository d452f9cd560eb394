/*
 * On a click of the fragment's action button, copies the view model's params, adds one entry,
 * sends a named event with them through EventDispatcher, then reports true to the pending callback
 * and clears it.
 */
package app.scenes.prelaunch

import android.view.View
import app.console.report.EventDispatcher
import support.text.StringDecoder as ByteStringDecoder
import oo00ooOo.o0000O.o0OOOoo

class ConfirmClickListener(
    val fragment: ScenesPreApkFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Copying leaves the view model's own params map unchanged.
        val params = fragment.sceneViewModel.params.toMutableMap()
        params[ByteStringDecoder.decode(byteArrayOf(), 254)] = o0OOOoo.oOoOO0(byteArrayOf(), 86)
        // The event name is XOR-decoded in place.
        val eventName = byteArrayOf()
        for (index in 16 downTo 1) {
            eventName[index] = (eventName[index].toInt() xor eventName[index - 1].toInt()).toByte()
        }
        eventName[0] = (eventName[0].toInt() xor 13).toByte()
        EventDispatcher.dispatchEvent(String(eventName, Charsets.UTF_8), params)
        fragment.pendingCallback?.bind(fragment, true)
        // Clearing it means a second click finds no callback to call.
        fragment.pendingCallback = null
    }
}
