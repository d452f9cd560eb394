package app.lottery.ui

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryFragmentRefreshAction(
    private val fragment: LotteryFragment
) : Function1<Any?, Any> {

    override fun invoke(v: Any?): Any {
        // The index argument is only checked to be a number.
        (v as Number).toInt()

        LotteryFragment.animateResultView(fragment)
        LotteryFragment.playRewardEffect(fragment)

        return Unit
    }
}
