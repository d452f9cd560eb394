/*
 * Tests the lottery wheel view inside a themed AppCompat activity. One test covers how the start
 * button responds to the number of spins left; the other covers how a stage button changes the
 * stage slots. wheel builds a fresh view for each test, and the test's listeners are set straight
 * on the view's callback fields. The spin test relies on the button accepting only one click a
 * second, so its second click waits past that window.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.lottery.award.ui.LotteryAwardAdapter
import app.lottery.ui.callback.ItemSelectCallback
import app.lottery.ui.callback.LotteryTypeListener
import app.module.main.lottery.R
import app.sync.config.SyncConfig
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LotteryViewTest {

    private fun wheel(): LotteryView {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so the AppCompat views in the wheel find its attributes.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return LotteryView(controller.setup().get())
    }

    @Test
    fun theStartButtonTurnsToAPrizeOnlyWithSpinsLeft() {
        val view = wheel()
        val turned = ArrayList<LotteryType>()
        view.lotteryAnimListener = object : LotteryTypeListener {
            override fun onTypeSelected(lotteryType: LotteryType) {}
            override fun onTypeChanged(lotteryType: LotteryType) {
                turned += lotteryType
            }
        }

        view.lotteryNum = 0
        view.binding.lotteryBtn.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(turned.isEmpty())
        // With no spins left, the click shows one toast and reports no type change.
        assertEquals(1, ShadowToast.shownToastCount())

        view.lotteryNum = 3
        Thread.sleep(1100) // the button takes one click a second
        view.binding.lotteryBtn.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, turned.size)
        // The test does not fix which prize comes up, so any of these three resting angles is
        // accepted.
        assertTrue(view.animOffset in listOf(270f, 315f, 180f))
    }

    @Test
    fun aStageButtonEndsTheStageAndReportsIt() {
        val view = wheel()
        val slots = listOf(SyncConfig.Slot(1, 0, 5, true), SyncConfig.Slot(5, 0, 10, true))
        val picked = ArrayList<Int>()
        view.itemAdapterOnClickListener = object : ItemSelectCallback {
            override fun onItemSelected(position: Int) {
                picked += position
            }
        }
        view.setStageItemData(slots)
        val adapter: LotteryAwardAdapter = view.stageAdapter!!

        // A plain TextView with the button's id is enough, because the listener is handed the view
        // and the position directly.
        adapter.getOnItemChildClickListener()!!
            .onItemChildClick(adapter, TextView(view.context).apply { id = R.id.lottery_small_red_packet_btn }, 1)

        // The click at position 1 deactivates only that slot, leaves slot 0 active and reports 1
        // to the select callback.
        assertTrue(slots[0].active)
        assertFalse(slots[1].active)
        assertEquals(listOf(1), picked)
    }
}
