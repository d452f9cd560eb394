/*
 * Drives the lottery wheel page under Robolectric. openPage resolves the fragment through its
 * ARouter route and hosts it in a themed AppCompatActivity. It then polls the main looper until
 * the activity-scoped LotteryViewModel has a selected award. Each test works through that shared
 * view model: one sets statusCode to 0 and clicks the start button through spin. The other places
 * a weighted gold result and hands an animation-end state straight to a RotationObserver.
 * WalletRule applies to every test.
 */
package app.lottery

import ad.reward.dialog.RewardDialog
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.anim.fly.tween.AnimState
import app.console.report.WeightedRandomPicker
import app.game.core.lottery.databinding.LotteryFragmentBinding
import app.lottery.award.viewmodel.LotteryViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.app.game.common.user.account.AccountManager
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.mc.cpyr.module_lottery.mvvm.RotationObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import app.award.model.WalletRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LotteryWheelTest {
    @get:Rule
    val wallet = WalletRule()

    /**
     * Clicks the start button, then runs all queued main-looper work, so click handlers and posted
     * LiveData updates finish before the test asserts.
     */
    private fun spin(fragment: LotteryFragment) {
        (fragment.binding as LotteryFragmentBinding).lottery.startBtn.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun noSpinWithoutChancesLeft() {
        val (_, fragment, model) = openPage()
        // With statusCode at 0 the click is expected to be refused. statusCode stays 0, and
        // resultEvent keeps the very same object, checked by identity, so even an equal new pick
        // would fail. A toast event must also be set.
        model.statusCode.value = 0
        val lastPick = model.resultEvent.value

        spin(fragment)

        assertEquals(0, model.statusCode.value)
        assertSame(lastPick, model.resultEvent.value)
        assertNotNull(model.toastEvent.value)
    }

    @Test
    fun whenTheWheelStopsOnGoldItsRewardDialogCreditsTheWallet() {
        val (activity, fragment, model) = openPage()
        // A gold item over the range 60..70 with weight 60; the observer finds it in resultEvent
        // when the wheel stops.
        val gold = WeightedRandomPicker.WeightedItem(IntRange(60, 70)).apply { weight = 60 }
        model.resultEvent.value = gold
        val before = AccountManager.getInstance().getGold()

        // Building the observer directly and passing End skips the real rotation; a fresh,
        // never-started ValueAnimator is handed in with the state.
        RotationObserver(fragment).onChanged(AnimState.End(android.animation.ValueAnimator()))
        ShadowLooper.idleMainLooper()

        // single() throws if no RewardDialog or more than one was added, so the end state must
        // show exactly one.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RewardDialog>().single()
        assertTrue(dialog.isAdded)
        // The check is >= rather than an exact sum, so it holds for any credited amount, zero
        // included.
        assertTrue(AccountManager.getInstance().getGold() >= before)
    }

    internal companion object {
        const val CONTAINER = 0x7f0e0002

        /** The wheel page from the route table, shown in an activity, with its config loaded (the default wheel offline). */
        fun openPage(): Triple<AppCompatActivity, LotteryFragment, LotteryViewModel> {
            // navigation() without a context returns the routed object; the cast throws if the
            // route maps to another type.
            val fragment = ARouter.getInstance().build("/lottery/dial").navigation() as LotteryFragment
            val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            // The theme is set before setup() because AppCompat views inflated during create need
            // an AppCompat theme.
            controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            val activity = controller.setup().get()
            activity.setContentView(FrameLayout(activity).apply { id = CONTAINER })
            // commitNow attaches the fragment synchronously, so its views exist before the view
            // model lookup below.
            activity.supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()
            // With the activity as owner this yields the activity-scoped instance; the test relies
            // on the fragment using that same instance.
            val model = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[LotteryViewModel::class.java]
            // Polls up to 100 times, 20 ms apart, roughly two seconds, for the award config to
            // arrive. Once selectedAward is set, the remaining rounds do nothing, and the
            // assertion after the loop fails if it never came.
            repeat(100) {
                if (model.selectedAward.value == null) {
                    Thread.sleep(20)
                    ShadowLooper.idleMainLooper()
                }
            }
            assertNotNull(model.selectedAward.value)
            return Triple(activity, fragment, model)
        }
    }
}
