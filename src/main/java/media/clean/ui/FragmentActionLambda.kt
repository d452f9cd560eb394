/*
 * Works on a VideoCleanFragment. It reads the model's itemCount to pick a page label from the same
 * three branches as the other lambdas, reports that label through EventTracker.trackPurchase, and
 * only then sets selectedIds to 1.
 */
package media.clean.ui

import support.text.StringDecoder as ByteStringDecoder
import app.tracking.EventTracker
import com.vellafen.module.cyleLor.VideoCleanFragment
import oo00ooOo.o0000O.o0OOOoo

class FragmentActionLambda(val fragment: VideoCleanFragment) : () -> Unit {

    override fun invoke() {

        var from = VideoCleanFragment.modelOf(fragment).itemCount
        var memoryString = when (from) {
            2 -> o0OOOoo.oOoOO0(byteArrayOf(), 253)
            4 -> ByteStringDecoder.decode(byteArrayOf(), 70)
            else -> o0OOOoo.oOoOO0(byteArrayOf(), 136)
        }
        EventTracker.trackPurchase(o0OOOoo.oOoOO0(byteArrayOf(), 4), memoryString)
        VideoCleanFragment.modelOf(fragment).selectedIds.setValue(1)
    }
}
