package ad.reward.helper

import android.view.View
import android.view.ViewGroup
import app.anim.fly.LottieOverlay

/** Plays the reward dialog's zoom animation over its action button (none while the overlay's asset name is not known). */
class AwardHelper {
    fun zoomAnim(root: ViewGroup, target: View, x: Int, y: Int): View? {
        val overlay = LottieOverlay()
        if (overlay.animationName.isEmpty()) return null
        return LottieOverlay.addLottieOverlay(overlay, root, target, x, y)
    }
}
