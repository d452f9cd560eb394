/*
 * Countdown callback for a GiftBigDialog. Each tick, given as a Long, shows total − tick − 1 in
 * the countdown text. On the last tick, that text becomes an enabled close button.
 */
package ad.reward.dialog

import ad.reward.feature.lottery.R
import ad.reward.feature.lottery.databinding.LotteryRedPacketBinding

class LotteryCountdownTick(
    private val host: GiftBigDialog,
    private val total: Long,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val tick = value as Long
        val countdown = (host.binding as LotteryRedPacketBinding).countdownText
        val remaining = (total - tick - 1).toString()
        countdown.text = remaining
        // With total 5, tick 4 is the last one. The "0" just written is cleared and the close icon
        // replaces it.
        if (tick == total - 1) {
            (host.binding as LotteryRedPacketBinding).countdownText.apply {
                isEnabled = true
                text = ""
                setBackgroundResource(R.drawable.libcommon_lottery_red_packet_close_icon)
            }
        }
    }
}
