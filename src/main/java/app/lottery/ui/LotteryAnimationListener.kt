/*
 * Reacts to the end of the fly animation by hiding the flying icon, and in auto mode simulates a
 * wallet view click so its click handler runs.
 */
package app.lottery.ui

import android.animation.Animator
import android.view.View
import app.anim.fly.FlyAnimator.FlyListener
import com.game.app.lottery.databinding.LotteryBinding
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryAnimationListener(val fragment: LotteryFragment) : FlyListener {


    override fun update(e: Float) {

    }

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        (fragment.binding() as LotteryBinding).flyIcon.visibility = View.INVISIBLE

        if (LotteryFragment.isAutoEnabled(fragment)) {
            (fragment.binding() as LotteryBinding).walletColor.walletView.performClick()
        }
    }


}
