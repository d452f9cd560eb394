/*
 * Shows a number of coin images flying from one view to another inside a container, with each coin
 * starting later than the one before. For each coin it reads window positions to place both
 * endpoints relative to the container. It then adds an ImageView at the start point and drives it
 * with a 0-to-1 ValueAnimator whose updates move x and y in a straight line. A
 * CoinAnimatorListener is attached to each animator and takes the coin view out of the container
 * when its flight ends.
 */
package app.anim.fly

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.anim.DrawableIds
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder as TextDecoder

object CoinAnimator {

    /**
     * Runs once, when the object is first used; the decoded result is thrown away.
     */
    init {
        ByteStringDecoder.decode(byteArrayOf(), 19)
    }

    fun animateCoins(
        container: ViewGroup?,
        fromView: View?,
        toView: View?,
        count: Int,
        callback: FlyAnimator.FlyListener?
    ) {
        // A zero or negative count logs a warning and starts no coins.
        if (count <= 0) {
            Log.w(
                TextDecoder.decode(byteArrayOf(), 72), ByteStringDecoder.decode(byteArrayOf(), 80) + count
            )
            return
        }

        val delayBetweenCoins = 200L

        // Coin i starts i × 200 ms after the call. With count = 3 the delays are 0, 200 and 400
        // ms, and each flight lasts 800 ms, so the last coin lands 1200 ms after the call.
        for (i in 0 until count) {
            val delay = i * delayBetweenCoins

            // The null check sits inside the loop, so a missing view logs one warning per coin
            // rather than once.
            if (container == null || fromView == null || toView == null) {
                Log.w(
                    ByteStringDecoder.decode(byteArrayOf(), 70),
                    ByteStringDecoder.decode(byteArrayOf(), 89) + container +
                        ByteStringDecoder.decode(byteArrayOf(), 213) + fromView +
                        ByteStringDecoder.decode(byteArrayOf(), 25) + toView
                )
                continue
            }

            if (delay < 0) {
                Log.w(TextDecoder.decode(byteArrayOf(), 253), ByteStringDecoder.decode(byteArrayOf(), 112) + delay)
                continue
            }

            // All three positions are read in window coordinates, so subtracting the container's
            // position leaves offsets inside the container. For example, a container at (0,100)
            // and a source at (40,300) give a start of (40,200).
            val location = IntArray(2)
            val fromLocation = IntArray(2)
            val toLocation = IntArray(2)
            container.getLocationInWindow(location)
            fromView.getLocationInWindow(fromLocation)
            toView.getLocationInWindow(toLocation)

            // Bounds are relative to the container
            val startBounds = FlyAnimator.Bounds(
                fromLocation[0] - location[0], fromLocation[1] - location[1],
                fromView.width, fromView.height
            )

            val endBounds = FlyAnimator.Bounds(
                toLocation[0] - location[0], toLocation[1] - location[1],
                toView.width, toView.height
            )

            // x and y are set before the view is added, so the coin appears at the source position
            // from its first layout.
            val coinView = ImageView(container.context).apply {
                setImageResource(DrawableIds.libcommon_lottery_dial_gold_icon)
                x = startBounds.left.toFloat()
                y = startBounds.top.toFloat()
            }

            // The coin takes the source view's width and height and keeps them; only its position
            // changes during the flight.
            container.addView(coinView, ViewGroup.LayoutParams(startBounds.width, startBounds.height))

            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 800
                repeatCount = 0
                interpolator = AccelerateDecelerateInterpolator()
            }

            animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(valueAnimator: ValueAnimator ) {
                    // The position is linear in the eased fraction. With a start left of 40, an
                    // end left of 240 and a fraction of 0.5, the coin sits at x = 140.
                    val progress = valueAnimator.animatedFraction

                    val currentLeft =
                        startBounds.left + (endBounds.left - startBounds.left) * progress
                    val currentTop = startBounds.top + (endBounds.top - startBounds.top) * progress
                    coinView.x = currentLeft
                    coinView.y = currentTop

                }
            })

            animator.addListener(CoinAnimatorListener(container, coinView, null, animator, null))

            // The delay must be set before start() for the coins to be staggered.
            animator.startDelay = delay
            animator.start()
        }
    }
}
