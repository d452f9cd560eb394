/*
 * While ChildFragment.VIDEO is null, runs the owner's pending liveState callback when a state
 * reports result -1, then clears it.
 */
package media.clean.ui

import app.media.clean.state.VideoState
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment
import androidx.lifecycle.Observer

class VideoStateObserver<T>(private val owner: VideoCleanFragment) : Observer<T> {

    override fun onChanged(value: T) {
        val state = value as VideoState
        if (ChildFragment.VIDEO == null) {
            if (state.result == -1) {
                owner.liveState?.invoke()
            }
            // Cleared on every state while VIDEO is null, so a result other than -1 drops the
            // callback without running it.
            owner.liveState = null
        }
    }
}
