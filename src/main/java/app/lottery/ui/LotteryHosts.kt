package app.lottery.ui

import com.game.app.common.anim.tween.AdController
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The lottery page's wheel-turn observer holds the page by this. */
class AppComponentHolder(val fragment: LotteryFragment)

/** The lottery page's gold-count observer holds the page by this. */
class ProgressObserver(val fragment: LotteryFragment)

/** The red packet dialog's result callback: the page it belongs to. */
interface LotteryFragmentCallbacks {
    val fragment: LotteryFragment
}

/** Hands each state of a rewarded video to a status handler. */
class ConnectingViewModel(private val handler: (Any?) -> Any) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        handler(status)
    }
}

/** A tween's states under the names the page's observers read: the wheel starts turning, it stops, a gold count step. */
val AdController.isLoading: Boolean
    get() = isStart()

val AdController.isFinished: Boolean
    get() = isEnd()

val AdController.isGoldUpdate: Boolean
    get() = isProgress()
