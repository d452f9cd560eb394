/*
 * Reports a purchase event labelled by the model's itemCount, then sets the model's selectedIds to
 * 4.
 */
package media.clean.ui

import com.vellafen.module.cyleLor.VideoCleanFragment
import app.tracking.EventTracker
import support.text.StringDecoder as ByteDecoder
import oo00ooOo.o0000O.o0OOOoo

class CleanReportLambda(val fragment: VideoCleanFragment) : Function0<Unit> {
    override fun invoke() {
        val mode = fragment.modelOf().itemCount
        val type = o0OOOoo.oOoOO0(byteArrayOf(), 179)
        EventTracker.trackPurchase(
            type, when (mode) {
                2 -> o0OOOoo.oOoOO0(byteArrayOf(), 253)
                4 -> ByteDecoder.decode(byteArrayOf(), 70)
                else -> o0OOOoo.oOoOO0(byteArrayOf(), 136)
            }
        )
        // This runs only after trackPurchase returns, so observers of selectedIds see 4 after the
        // event call.
        fragment.modelOf().selectedIds.setValue(4)
    }
}
