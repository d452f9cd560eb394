package ui.scenes

import android.view.View

import app.console.report.EventDispatcher

import oo00ooOo.o0000O.o0OOOoo

internal class ButtonClickListener(private val fragment: ScenesFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        /// Reports button clicked event
        val params = fragment.viewModel.params
        val map = params.toMutableMap()
        map[o0OOOoo.oOoOO0(byteArrayOf(), 132)] = o0OOOoo.oOoOO0(byteArrayOf(), 59)
        val bytes = byteArrayOf()
        var index = 16
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        bytes[0] = (bytes[0].toInt() xor 13).toByte()
        EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), map)

        /// Lets the host know that the scene is complete and has allowed the dismissing of the ads host
        fragment.dismissCallback?.invoke(fragment, fragment.viewModel.host.content.dismissable)
        fragment.dismissCallback = null
    }
}
