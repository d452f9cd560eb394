/*
 * Builds a no-argument callback that picks a value from the fragment model's itemCount, passes it
 * to EventTracker.trackEvent, and then sets selectedIds to 2.
 */
package media.clean.ui

import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlin.jvm.internal.Lambda
import app.tracking.EventTracker

class CleanActionLambda(val mFragment: VideoCleanFragment) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke()
    {
        // Cases 2 and 4 get their own values and every other count shares one, so each invoke
        // makes exactly one tracking call.
        when(mFragment.mModel.itemCount)
        {
            2 -> oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 253)
            4 -> o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 70)
            else -> oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 136)
        }.let {
            EventTracker.trackEvent(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 133), it)
        }
        mFragment.mModel.selectedIds.setValue(2)
    }
}
