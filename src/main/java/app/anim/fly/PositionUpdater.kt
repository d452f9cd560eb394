/*
 * Moves an image view in a straight line from the start bounds' top-left corner toward the end
 * bounds' as a ValueAnimator runs, passing each float value to the listener first.
 */
package app.anim.fly

import android.animation.ValueAnimator
import android.widget.ImageView
import app.anim.fly.FlyAnimator.FlyListener as AnimationCallback
import app.anim.fly.FlyAnimator.Bounds as ViewBounds

class PositionUpdater(
    private val updateListener: AnimationCallback?,
    private val view: ImageView,
    private val startPoint: ViewBounds,
    private val endPoint: ViewBounds
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val v = animation.animatedValue
        val factor = v as Float
        updateListener?.update(factor)
        view.run {
            // Example: left going from 0 to 100 with a value of 0.25 gives x = 25.
            x =
                startPoint.left + (endPoint.left - startPoint.left) * factor
            y =
                startPoint.top + (endPoint.top - startPoint.top) * factor
        }
    }
}
