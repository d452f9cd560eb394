/*
 * The same countdown for LotteryRedPacketSuccessFragment, with its binding read as
 * LotteryCountdownBinding. A Long tick shows total − tick − 1, and the final tick turns the text
 * into an enabled close button.
 */
package ad.reward.dialog

import ad.reward.feature.lottery.R
import ad.reward.feature.lottery.databinding.LotteryCountdownBinding

class LotteryCountdownTickAlt(
    private val host: LotteryRedPacketSuccessFragment,
    private val total: Long,
) : (Any?) -> Unit {
    override fun invoke(tickObj: Any?) {
        // Any value that is not a Long fails this cast with a ClassCastException.
        val tick = tickObj as Long
        val countdown = (host.binding as LotteryCountdownBinding).countdownText
        val remaining = (total - tick - 1).toString()
        countdown.text = remaining
        if (tick == total - 1) {
            (host.binding as LotteryCountdownBinding).countdownText.apply {
                isEnabled = true
                text = ""
                setBackgroundResource(R.drawable.libcommon_lottery_red_packet_close_icon)
            }
        }
    }
}
