/*
 * Handles child clicks in the lottery list, acting only on taps of the small red packet button.
 * The tapped row first fires a row-specific report or navigation. It is then marked inactive in
 * the fragment's item list and redrawn, the red packet dialog opens with the row's start value and
 * the collected rewards, and the same row is marked inactive in the view model's selected award
 * slots before that award is submitted again.
 */
package app.lottery.ui

import android.view.View
import app.adapter.listener.OnChildViewClickListener
import app.award.model.MiningController
import support.text.StringDecoder as StringCipher
import app.console.report.EventDispatcher
import app.deeplink2.R
import app.settings.store.EventReporter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryItemClickListener(
    private val fragment: LotteryFragment
) : OnChildViewClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.lottery_small_red_packet_btn) {
            // Per-row action for the clicked button.
            when (position) {
                0 -> EventReporter.reportPause()
                1 -> EventReporter.reportLaunch()
                2 -> EventDispatcher.onNavigate(StringCipher.decode(byteArrayOf(), 2))
            }

            // Mark the clicked row inactive.
            fragment.items[position].active = false
            // Rebinds just this row so it shows the inactive state.
            adapter.notifyItemChanged(position)

            // The position must be a valid index into fragment.items here and into the selected
            // award's slots below.
            val rowPrize = fragment.items[position].start
            fragment.showRedPacketDialog(rowPrize, MiningController.getInstance().collectRewards())

            // Mirror the inactive state onto the bound slot model.
            fragment.viewModel.selectedAward.value?.slots?.let { slots ->
                slots[position].active = false
            }
            // Submits the same award object whose slot was just changed in place.
            fragment.viewModel.submitAward(fragment.viewModel.selectedAward.value)
        }
    }
}
