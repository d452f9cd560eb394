package app.game.core.lottery.ui

import app.lottery.ui.LotteryAnimationListener
import app.lottery.ui.LotteryFragmentCallbacks
import app.lottery.ui.LotteryFragmentRefreshAction
import app.lottery.ui.LotteryItemClickListener
import app.lottery.ui.LotteryRefreshAction
import app.lottery.ui.LotteryRefreshLambda
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

/** After a reward dialog the coin flies to the wallet and the wallet counts up. */
class RewardDialogCallback(private val fragment: LotteryFragment) : (Int) -> Unit {
    override fun invoke(result: Int) {
        LotteryRefreshLambda(fragment)(result)
    }
}

/** After the gift dialog: as after a reward dialog. */
class GiftDialogCallback(private val fragment: LotteryFragment) : (Int) -> Unit {
    override fun invoke(result: Int) {
        LotteryFragmentRefreshAction(fragment)(result)
    }
}

/** After the red packet's success dialog: as after a reward dialog. */
class RedPacketSuccessCallback(private val owner: LotteryFragmentCallbacks) : (Int) -> Unit {
    override fun invoke(result: Int) {
        LotteryRefreshAction(owner)(result)
    }
}

/** A stage's red packet button opens its red packet once. */
typealias AwardItemListener = LotteryItemClickListener

/** When the coin has reached the wallet it hides, and with auto-spin on the next spin starts. */
typealias FlyEndCallback = LotteryAnimationListener
