/*
 * Logs a tracking event whose second argument depends on the view model's itemCount, then emits 32
 * on selectedIds.
 */
package media.clean.ui

import support.text.StringDecoder as StringCodec
import app.tracking.EventTracker
import oo00ooOo.o0000O.o0OOOoo

class ShowHintAction(private val owner: DocumentCleanFragment) : () -> Unit {

    override fun invoke() {
        val tipType = owner.viewModelOf().itemCount
        EventTracker.trackEvent(
            StringCodec.decode(byteArrayOf(), 63), when (tipType) {
                // itemCount 2 and 4 each have their own label; every other count shares the last
                // one.
                2 -> o0OOOoo.oOoOO0(byteArrayOf(), 253)
                4 -> StringCodec.decode(byteArrayOf(), 70)
                else -> o0OOOoo.oOoOO0(byteArrayOf(), 136)
            }
        )
        owner.viewModelOf().selectedIds.setValue(32)
    }
}
