/*
 * Watches an animation for an envelope test fragment: at start and at end it only checks that the
 * fragment's state is non-null, throwing NullPointerException if not, and ignores repeats.
 */
package envelopetest.callbacks

import android.view.animation.Animation
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import java.util.Objects

class EnvelopeAnimationListener(@JvmField val fragment: EnvelopeTestFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        // Only requires the fragment's state to be present.
        with(fragment) {
            Objects.requireNonNull(state)
        }
    }

    /**
     * The same check as at start, made again once the animation finishes.
     */
    override fun onAnimationEnd(animation: Animation?) {
        with(fragment) {
            Objects.requireNonNull(state)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
