/*
 * Sends a tracking event labelled by the view model's item count, then writes View.GONE into the
 * view model's selectedIds.
 */
package media.clean.ui

import android.view.View
import support.text.StringDecoder as TextDecoder
import app.tracking.EventTracker
import com.vellafen.module.cyleLor.VideoCleanFragment
import support.text.StringDecoder

class HideLoadingAction(val fragment: VideoCleanFragment) : () -> Unit {
    override fun invoke() {
        val count: Int = VideoCleanFragment.getViewModel(fragment).itemCount
        val eventName = TextDecoder.decode(byteArrayOf(), 27)
        var supplier: String
        // Counts of 2 and 4 select their own labels; every other count uses the else label.
        supplier = when (count) {
            2 -> StringDecoder.decode(byteArrayOf(), 253)
            4 -> TextDecoder.decode(byteArrayOf(), 70)
            else -> StringDecoder.decode(byteArrayOf(), 136)
        }
        EventTracker.trackEvent(eventName, supplier)
        VideoCleanFragment.getViewModel(fragment).selectedIds.setValue(View.GONE)
    }
}
