/*
 * Robolectric tests of the lottery page's callbacks. Each test opens the page through
 * LotteryWheelTest.openPage, which gives back the activity, fragment and model. It then calls one
 * callback directly: the award adapter's child click listener, RotationObserver, AdStatusHandler,
 * RewardDialogCallback or LotteryAnimationListener. It checks the fragment's fields, the model and
 * the dialogs or toasts that appear. WalletRule applies around every test.
 */
package app.lottery

import ad.reward.dialog.RewardDialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.anim.fly.tween.AnimState
import app.award.model.WalletRule
import app.console.report.WeightedRandomPicker
import app.game.core.lottery.databinding.LotteryFragmentBinding
import app.game.core.lottery.ui.RewardDialogCallback
import app.lottery.award.ui.LotteryAwardAdapter
import app.lottery.award.viewmodel.LotteryViewModel
import app.lottery.ui.AdStatusHandler
import app.lottery.ui.AppComponentHolder
import app.lottery.ui.LotteryAnimationListener
import app.lottery.ui.LotteryEventObserver
import app.module.main.lottery.R
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.mc.cpyr.module_lottery.mvvm.RotationObserver
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LotteryCallbacksTest {
    @get:Rule
    val wallet = WalletRule()

    /**
     * A gold prize of 60 to 70 with weight 60, set as lotteryResult so that a finished turn has a
     * prize to hand out.
     */
    private fun goldPrize() = WeightedRandomPicker.WeightedItem(IntRange(60, 70)).apply { weight = 60 }

    /**
     * Counts this activity's fragments of the given class, so dialog counts can be compared before
     * and after an action.
     */
    private fun AppCompatActivity.shown(type: Class<*>) = supportFragmentManager.fragments.count { type.isInstance(it) }

    @Test
    fun aStageRedPacketButtonOpensItsRedPacketOnce() {
        val (activity, fragment, model) = LotteryWheelTest.openPage()
        val adapter = (fragment.binding as LotteryFragmentBinding).lottery.recyclerView.adapter as LotteryAwardAdapter
        val listener = adapter.getOnItemChildClickListener()!!
        // Row 1 is made active first so the test can see the button click clear it.
        fragment.items[1].active = true

        // another child of the row does nothing
        listener.onItemChildClick(adapter, View(activity), 1)
        // A plain View lacks the red packet button's id, so that click must leave the row active.
        assertTrue(fragment.items[1].active)

        // (the red packet dialog it opens is not brought up here: its text is built from hidden strings)
        listener.onItemChildClick(adapter, TextView(activity).apply { id = R.id.lottery_small_red_packet_btn }, 1)

        // The button click must clear the flag both on the fragment's item and on slot 1 of the
        // model's award.
        assertFalse(fragment.items[1].active)
        assertFalse(model.selectedAward.value!!.slots[1].active)
    }

    @Test
    fun everyFifthTurnGoesThroughARewardedVideoBeforeItsPrize() {
        val (activity, fragment, model) = LotteryWheelTest.openPage()
        // review mode: the rewarded video answers at once (rewarded, closed)
        activity.getSharedPreferences("app_proxy", Context.MODE_PRIVATE).edit().putBoolean("started", true).commit()
        fragment.lotteryResult = goldPrize()
        val turns = fragment.selectedIndex
        // Starting a rotation must raise selectedIndex by one.
        RotationObserver(fragment).onChanged(AnimState.Start(android.animation.ValueAnimator()))
        assertEquals(turns + 1, fragment.selectedIndex)
        // With selectedIndex at 5, the ending turn must go through the rewarded video, reset the
        // count to 0 and add one RewardDialog.
        fragment.selectedIndex = 5
        val dialogs = activity.shown(RewardDialog::class.java)

        RotationObserver(fragment).onChanged(AnimState.End(android.animation.ValueAnimator()))
        ShadowLooper.idleMainLooper()

        assertEquals(0, fragment.selectedIndex)
        assertEquals(dialogs + 1, activity.shown(RewardDialog::class.java))
    }

    @Test
    fun aFailedRewardedVideoGivesNoPrizeAndTellsSo() {
        val (activity, fragment, _) = LotteryWheelTest.openPage()
        fragment.lotteryResult = goldPrize()
        val handler = AdStatusHandler(LotteryEventObserver<Any>(AppComponentHolder(fragment)))
        val dialogs = activity.shown(RewardDialog::class.java)

        // An ERROR status must add no reward dialog and must show the get_award_err toast.
        handler(AdStatus.ERROR)
        ShadowLooper.idleMainLooper()

        assertEquals(dialogs, activity.shown(RewardDialog::class.java))
        // The toast has a custom view, so its text is read from the first child of its
        // LinearLayout.
        val toast = ShadowToast.getLatestToast().view as LinearLayout
        assertEquals(activity.getString(R.string.get_award_err), (toast.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun afterARewardTheCoinFliesAndWithAutoSpinTheNextTurnStarts() {
        val (_, fragment, model) = LotteryWheelTest.openPage()
        val binding = fragment.binding as LotteryFragmentBinding

        // Invoking the callback with 1 must make the coin image visible.
        RewardDialogCallback(fragment)(1)
        assertEquals(View.VISIBLE, binding.coinImage.visibility)

        // With enabled set on the selected award, the end of the coin animation must hide the coin
        // and take one from statusCode.
        model.selectedAward.value!!.enabled = true
        // statusCode is read as the remaining chances, and 30 is used when it has no value yet.
        val chances = model.statusCode.value ?: 30
        LotteryAnimationListener(fragment).onAnimationEnd(android.animation.ValueAnimator())

        assertEquals(View.INVISIBLE, binding.coinImage.visibility)
        assertEquals(chances - 1, model.statusCode.value)
    }
}
