/*
 * Handles clicks on the small red packet button inside lottery list items. It reports or navigates
 * according to the position, then deactivates that item, redraws it and forwards the position to
 * the view's selection callback.
 */
package app.lottery.ui.callback.widget

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.settings.store.EventReporter
import com.game.app.lottery.R
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView
import app.console.report.EventDispatcher

class ItemChildClickListener constructor(val lotteryView: LotteryView) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.lottery_small_red_packet_btn) {
            // Positions 0, 1 and 2 each trigger a different report or navigation; any other
            // position goes straight to deactivation.
            when (position) {
                0 -> {
                    val logger = EventReporter
                    logger.reportPause()
                }
                1 -> {
                    val logger = EventReporter
                    logger.reportLaunch()
                }
                2 -> {
                    val type = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 2)
                    EventDispatcher.onNavigate(type)
                }
            }
            // Throws if stageItems is null or shorter than position + 1.
            lotteryView.stageItems!![position].active = false
            // Redraws only the changed row.
            adapter.notifyItemChanged(position)
            val listener = lotteryView.itemAdapterOnClickListener
            listener?.onItemSelected(position)
        }
    }

}
