/*
 * Runs on each countdown tick and makes the fragment's close view visible only when the tick
 * equals maxTick - 1.
 */
package ad.reward.dialog

import android.view.View
import app.lib.core.common.binding.RedPacketAdBinding

class RevealViewOnTick(
    private val fragment: LotteryRedPacketFragment,
    private val maxTick: Long
) : (Long?) -> Unit {
    override fun invoke(tick: Long?) {
        if (tick == maxTick - 1) {
            (fragment.binding as RedPacketAdBinding).closeView.visibility = View.VISIBLE
        }
    }
}
