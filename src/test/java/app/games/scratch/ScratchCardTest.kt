/*
 * Robolectric tests of the scratch-card page. Each test opens the page fragment through the
 * ARouter route table inside an AppCompatActivity and fetches ScratchersViewModel with the
 * activity as owner. It then scores a scratch in one of three ways: finishing the card's Lottie
 * animation, calling receiveAward directly or clicking the scratch button. Results are read from
 * the model's remaining count and toast event, the account's gold and the dialogs in the fragment
 * manager. Gold is always compared with a reading taken just before the action, since the account
 * is a shared singleton.
 */
package app.games.scratch

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieCompositionFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.app.game.common.dialog.GameDialog
import com.app.game.common.dialog.GoldRewardDialog
import com.app.game.common.user.account.AccountManager
import com.app.game.data.model.ScratchRecord
import com.app.game.data.viewmodel.ScratchersViewModel
import com.app.game.scratchers.databinding.GameScratchFragmentScratchersBinding
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ScratchCardTest {

    /** The scratch page from the route table, shown in an activity. */
    private fun openPage(): Pair<AppCompatActivity, MirorioFragment> {
        // navigation() returns the object registered for the route; the cast fails if that is not
        // a MirorioFragment.
        val fragment = ARouter.getInstance().build("/mirorio/pages/home").navigation() as MirorioFragment
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() so the activity is created with an AppCompat theme for
        // the page's AppCompat views.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // The frame gets the CONTAINER id so the fragment transaction below has a view to add the
        // page into.
        activity.setContentView(FrameLayout(activity).apply { id = CONTAINER })
        // commitNow runs the transaction at once; the idle after it runs whatever the fragment
        // posted while starting.
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return activity to fragment
    }

    /** One scratch: the card's animation runs to its end. */
    private fun scratchOnce(fragment: MirorioFragment) {
        val card = (fragment.binding as GameScratchFragmentScratchersBinding).content.lottieScratch
        // A minimal composition of 15 frames at 30 fps, so the animation lasts 0.5 s; no layers
        // are needed because only the animation's end matters.
        val json = """{"v":"5.7.4","fr":30,"ip":0,"op":15,"w":100,"h":100,"nm":"c","ddd":0,"assets":[],"layers":[]}"""
        card.setComposition(LottieCompositionFactory.fromJsonStringSync(json, "card").value!!)
        card.playAnimation()
        // Twenty steps of 100 ms move the main looper 2 s ahead, well past the 0.5 s animation, so
        // its end is reached.
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
    }

    @Test
    fun scratchingTheCardCreditsItsPrizeAndCountsDownTheDay() {
        val (activity, fragment) = openPage()
        // The asserts below read the remaining count, record and toast event through this
        // activity-owned instance.
        val model = ViewModelProvider(activity)[ScratchersViewModel::class.java]
        val goldBefore = AccountManager.getInstance().getGold()
        assertEquals(ScratchRecord.DAILY_TIMES, model.remainingTimes)

        scratchOnce(fragment)

        assertEquals(ScratchRecord.DAILY_TIMES - 1, model.remainingTimes)
        // Checked on both the model and its stored record, so one scratch must take exactly one
        // from each.
        assertEquals(ScratchRecord.DAILY_TIMES - 1, model.scratchRecord.remainingTimes)
        val won = AccountManager.getInstance().getGold() - goldBefore
        // The prize must lie between 20 and 50 gold inclusive.
        assertTrue("prize $won", won in 20f..50f)
        // The prize's dialog is up.
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<GameDialog>().size)
    }

    @Test
    fun aGoldPrizeDialogShowsTheGoldCredited() {
        val (activity, _) = openPage()
        val model = ViewModelProvider(activity)[ScratchersViewModel::class.java]
        val goldBefore = AccountManager.getInstance().getGold()
        model.receiveAward(GameAwardType.GOLD)
        ShadowLooper.idleMainLooper()

        // Truncated to Int because the dialog is expected to show a whole number; for example,
        // 35.0 gold credited must read "+35".
        val won = (AccountManager.getInstance().getGold() - goldBefore).toInt()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<GoldRewardDialog>().single()
        assertEquals("+$won", dialog.requireView().findViewById<TextView>(com.app.game.common.R.id.amount_text).text.toString())
    }

    @Test
    fun noScratchLeftForTheDayGivesNoPrize() {
        val (activity, fragment) = openPage()
        val model = ViewModelProvider(activity)[ScratchersViewModel::class.java]
        // A count of zero before scratching is the case of no scratches left for the day.
        model.remainingTimes = 0
        val goldBefore = AccountManager.getInstance().getGold()

        scratchOnce(fragment)

        // The delta is 0f, so the gold must be exactly unchanged.
        assertEquals(goldBefore, AccountManager.getInstance().getGold(), 0f)
        assertTrue(activity.supportFragmentManager.fragments.filterIsInstance<GameDialog>().isEmpty())
        // A toast event is the signal the test expects for the refused scratch.
        assertNotNull(model.toastEvent.value)
    }

    @Test
    fun aFailedScratchRequestIsToldAndDoesNotThrow() {
        val (activity, fragment) = openPage()
        val model = ViewModelProvider(activity)[ScratchersViewModel::class.java]
        // The request's address is a hidden string, so the post fails at once.
        (fragment.binding as GameScratchFragmentScratchersBinding).content.btnScratch.performClick()
        // Waits up to 5 s, sleeping so the request's worker thread can finish and idling the main
        // looper so the posted result reaches toastEvent; the loop stops as soon as the event is
        // set.
        val deadline = System.currentTimeMillis() + 5_000
        while (model.toastEvent.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertNotNull(model.toastEvent.value)
    }

    private companion object {
        /**
         * Any id works here as long as setContentView and the fragment transaction use the same
         * one.
         */
        const val CONTAINER = 0x7f0e0001
    }
}
