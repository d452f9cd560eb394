/*
 * Logs a reset event labelled by itemCount with the same 2, 4 and other mapping that
 * OpenFileAction uses. It then sets the view model's selectedIds to 16.
 */
package media.clean.ui

import app.tracking.EventTracker
import support.text.StringDecoder as ByteDecoder
import oo00ooOo.o0000O.o0OOOoo

/**
 * 重置状态动作
 *
 */
class ResetStatusAction(private val owner: DocumentCleanFragment) : () -> Unit {

    override fun invoke() {
        var type: String
        when (owner.viewModel.itemCount) {
            2 -> type =
                o0OOOoo.oOoOO0(byteArrayOf(), 253)
            4 -> type =
                ByteDecoder.decode(byteArrayOf(), 70)
            else -> type = o0OOOoo.oOoOO0(byteArrayOf(), 136)
        }
        EventTracker.trackAction(
            ByteDecoder.decode(byteArrayOf(), 63),
            type
        )
        owner.viewModel.selectedIds.setValue(16)
    }
}
