/*
 * On every animation frame, writes the animated value into the wallet view's gold text, formatted
 * through FloatFormatter with position 2.
 */
package app.ui.header

import android.animation.ValueAnimator
import app.ui.anim.FloatFormatter
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView

class WalletAnimatorUpdateListener(
    private val walletView: CommonUserWalletView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast throws unless the animator produces Float values.
        walletView.binding.goldText.text =
            (animation.animatedValue as Float).FloatFormatter(2)
    }
}
