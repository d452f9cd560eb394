package app.lottery

import ad.reward.dialog.RewardDialog
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.anim.fly.tween.AnimState
import app.award.model.WalletRule
import app.console.report.WeightedRandomPicker
import app.game.core.common.dialog.RedPacketOpenDialog
import app.game.core.lottery.databinding.LotteryFragmentBinding
import app.game.core.lottery.ui.RewardDialogCallback
import app.lottery.award.ui.LotteryAwardAdapter
import app.lottery.award.viewmodel.LotteryViewModel
import app.lottery.ui.AdStatusHandler
import app.lottery.ui.AppComponentHolder
import app.lottery.ui.LotteryAnimationListener
import app.lottery.ui.LotteryEventObserver
import app.module.main.lottery.R
import com.alibaba.android.arouter.launcher.ARouter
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

    /** The wheel page from the route table, shown in an activity, with its (default) config loaded. */
    private fun openPage(): Triple<AppCompatActivity, LotteryFragment, LotteryViewModel> {
        val fragment = ARouter.getInstance().build("/lottery/dial").navigation() as LotteryFragment
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = CONTAINER })
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()
        val model = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[LotteryViewModel::class.java]
        repeat(100) {
            if (model.selectedAward.value == null) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
        }
        assertNotNull(model.selectedAward.value)
        return Triple(activity, fragment, model)
    }

    private fun goldPrize() = WeightedRandomPicker.WeightedItem(IntRange(60, 70)).apply { weight = 60 }

    private fun AppCompatActivity.shown(type: Class<*>) = supportFragmentManager.fragments.count { type.isInstance(it) }

    @Test
    fun aStageRedPacketButtonOpensItsRedPacketOnce() {
        val (activity, fragment, model) = openPage()
        val adapter = (fragment.binding as LotteryFragmentBinding).lottery.recyclerView.adapter as LotteryAwardAdapter
        val listener = adapter.getOnItemChildClickListener()!!
        fragment.items[1].active = true

        // another child of the row does nothing
        listener.onItemChildClick(adapter, View(activity), 1)
        assertTrue(fragment.items[1].active)

        listener.onItemChildClick(adapter, TextView(activity).apply { id = R.id.lottery_small_red_packet_btn }, 1)
        ShadowLooper.idleMainLooper()

        assertFalse(fragment.items[1].active)
        assertFalse(model.selectedAward.value!!.slots[1].active)
        assertEquals(1, activity.shown(RedPacketOpenDialog::class.java))
    }

    @Test
    fun everyFifthTurnGoesThroughARewardedVideoFirst() {
        val (activity, fragment, model) = openPage()
        model.resultEvent.value = goldPrize()
        ShadowLooper.idleMainLooper()
        fragment.selectedIndex = 5

        RotationObserver(fragment).onChanged(AnimState.End(android.animation.ValueAnimator()))
        ShadowLooper.idleMainLooper()

        assertEquals(0, fragment.selectedIndex)
        // the video's end shows the prize; its failure only tells so
        val handler = AdStatusHandler(LotteryEventObserver<Any>(AppComponentHolder(fragment)))
        val before = activity.shown(RewardDialog::class.java)
        handler(AdStatus.ERROR)
        ShadowLooper.idleMainLooper()
        assertEquals(before, activity.shown(RewardDialog::class.java))
        val toast = ShadowToast.getLatestToast().view as LinearLayout
        assertEquals(activity.getString(R.string.get_award_err), (toast.getChildAt(0) as TextView).text.toString())

        handler(AdStatus.CLOSE)
        ShadowLooper.idleMainLooper()
        assertEquals(before + 1, activity.shown(RewardDialog::class.java))
    }

    @Test
    fun afterARewardTheCoinFliesAndWithAutoSpinTheNextTurnStarts() {
        val (_, fragment, model) = openPage()
        val binding = fragment.binding as LotteryFragmentBinding

        RewardDialogCallback(fragment)(1)
        assertEquals(View.VISIBLE, binding.coinImage.visibility)

        model.selectedAward.value!!.enabled = true
        val chances = model.statusCode.value!!
        LotteryAnimationListener(fragment).onAnimationEnd(android.animation.ValueAnimator())
        ShadowLooper.idleMainLooper()

        assertEquals(View.INVISIBLE, binding.coinImage.visibility)
        assertEquals(chances - 1, model.statusCode.value)
    }

    private companion object {
        const val CONTAINER = 0x7f0e0003
    }
}
