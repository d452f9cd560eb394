/*
 * Shows a reward dialog's remaining count in its gold text on each tick; on the last tick it
 * enables and clears that text and shows a placeholder view.
 */
package ad.reward.dialog

import android.view.View
import app.ad.reward.common.databinding.GoldNumViewHolder

class CountdownListener(private val rewardDialog: RewardDialog?, private val countMax: Long) : (Long) -> Unit {
    /**
     * With countMax 4, ticks 0, 1, 2, 3 show 3, 2, 1, 0, and tick 3 then takes the final branch.
     */
    override fun invoke(it: Long) {
        (rewardDialog!!.binding as GoldNumViewHolder).goldText.text = (countMax - it - 1L).toString()
        if (it == countMax - 1L) {
            (rewardDialog.binding as GoldNumViewHolder).goldText.isEnabled = true
            (rewardDialog.binding as GoldNumViewHolder).goldText.text = ""
            (rewardDialog.binding as GoldNumViewHolder).placeholderView.visibility = View.VISIBLE
        }
    }
}
