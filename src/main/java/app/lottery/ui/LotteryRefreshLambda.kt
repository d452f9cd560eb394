package app.lottery.ui

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryRefreshLambda(
    private val fragment: LotteryFragment
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        // The index argument is only checked to be a number.
        (p1 as Number).toInt()

        LotteryFragment.animateResultView(fragment)
        LotteryFragment.playRewardEffect(fragment)

        return Unit
    }
}
