/*
 * Callback pair notified when a lottery type is selected or changed.
 */
package app.lottery.ui.callback

import com.mc.cpyr.module_lottery.mvvm.view.LotteryType

interface LotteryTypeListener {
    fun onTypeSelected(lotteryType: LotteryType)
    fun onTypeChanged(lotteryType: LotteryType)
}
