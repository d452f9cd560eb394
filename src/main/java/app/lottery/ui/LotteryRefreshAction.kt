package app.lottery.ui

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryRefreshAction(
    private val owner: LotteryFragmentCallbacks
) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        // The index argument is only checked to be a number.
        (value as Number).toInt()

        LotteryFragment.animateResultView(owner.fragment)
        LotteryFragment.playRewardEffect(owner.fragment)

        return Unit
    }
}
