/*
 * When invoked, logs an action event labelled by the view model's itemCount, where 2, 4 and any
 * other value each pick their own label. It then sets selectedIds to 64, after the event has been
 * recorded.
 */
package media.clean.ui

import support.text.StringDecoder as ByteStringDecoder
import app.tracking.EventTracker
import oo00ooOo.o0000O.o0OOOoo

class DeleteAllLambda(val owner: DocumentCleanFragment) : () -> Unit {

    override fun invoke() {

        var from = DocumentCleanFragment.viewModelOf(owner).itemCount
        var memoryString = when (from) {
            2 -> o0OOOoo.oOoOO0(byteArrayOf(), 253)
            4 -> ByteStringDecoder.decode(byteArrayOf(), 70)
            else -> o0OOOoo.oOoOO0(byteArrayOf(), 136)
        }
        EventTracker.trackAction(
            ByteStringDecoder.decode(byteArrayOf(), 63), memoryString
        )

        DocumentCleanFragment.viewModelOf(owner).selectedIds.setValue(64)
    }
}
