/*
 * Links one flying coin to its container. When the animation ends, it removes the coin view and
 * passes the stored animator, not the event's argument, to the optional end callback. Start is
 * forwarded to the optional start callback, and cancel and repeat do nothing.
 */
package app.anim.fly

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.ImageView

class CoinAnimatorListener(
    val container: ViewGroup,
    val coinView: ImageView,
    val endCallback: FlyAnimator.FlyListener? = null,
    val animator: ValueAnimator,
    val startCallback: FlyAnimator.FlyListener? = null
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        startCallback?.onAnimationStart(animation)
    }
    override fun onAnimationEnd(animation: Animator) {
        container.removeView(coinView)
        endCallback?.onAnimationEnd(animator)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
