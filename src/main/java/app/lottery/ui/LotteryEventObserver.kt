/*
 * Handles ad status changes for the lottery fragment. Loading events increase the fragment's
 * selectedIndex counter. Finished events either open the reward dialog, once the counter reaches
 * 5, or show the award for the current lottery result.
 */
package app.lottery.ui

import androidx.lifecycle.Observer
import com.game.app.common.anim.tween.AdController
import com.game.app.common.dialog.RewardDialogLauncher
import app.award.model.MiningController
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryEventObserver<T>(val host: AppComponentHolder) : Observer<T> {
    override fun onChanged(o: T) {
        // Any value that is not an AdController throws ClassCastException here.
        val adStatus: AdController = o as AdController
        if (adStatus.isLoading) {
            LotteryFragment.logger(host.fragment)
                    .log(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 171))
            host.fragment.selectedIndex++
        } else if (adStatus.isFinished) {
            LotteryFragment.logger(host.fragment)
                    .log(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 127))
            val lotteryFragment = host.fragment
            // every fifth finished ad opens the dialog instead of the reward
            if (lotteryFragment.selectedIndex == 5) {
                // Resetting to 0 restarts the count, so the dialog opens again only after five
                // more loading events.
                lotteryFragment.selectedIndex = 0
                val handler = AdStatusHandler(this)
                val tag = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 130)
                RewardDialogLauncher.show(tag, lotteryFragment.childFragmentManager, ConnectingViewModel(handler))
            } else {
                // With no lotteryResult nothing is shown; otherwise its weight and the collected
                // mining rewards are passed to showAward.
                lotteryFragment.lotteryResult?.let {
                    val lotteryFragment = host.fragment
                    val rewardCoin = it.weight
                    val rewardView = MiningController.instance.collectRewards()
                    val lotteryConfig = 0
                    val rewardCallback = 4
                    lotteryFragment.showAward(rewardCoin, rewardView)
                }
            }
        }
    }

}
