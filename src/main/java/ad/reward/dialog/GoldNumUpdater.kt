/*
 * A Runnable that copies the dialog's current rewardGold into the gold-number view of its binding,
 * read as GoldNumViewHolder.
 */
package ad.reward.dialog

import ad.reward.feature.lottery.databinding.GoldNumViewHolder

class GoldNumUpdater(
    private val dialog: RewardDialog,
) : Runnable {
    override fun run() {
        (dialog.binding as GoldNumViewHolder).goldNumView.setGoldNum(dialog.rewardGold)
    }
}
