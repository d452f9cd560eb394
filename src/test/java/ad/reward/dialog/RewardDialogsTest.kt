/*
 * Robolectric tests of the reward dialogs, each run on a fresh AppCompatActivity with the
 * WalletRule rule around it. The first test shows a reward dialog and checks that the account's
 * gold rose by the dialog's amount times the multiplier it displays. The second fills the mining
 * session and checks that the dialog never gets added. The third shows the wrong-answer tips
 * through RewardDialogPresenter, clicks confirm and checks the one result it reports. Every dialog
 * is shown through the activity's fragment manager, and the main looper is idled so that the
 * transaction and the work it posts have run before anything is checked.
 */
package ad.reward.dialog

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ad.reward.common.databinding.GoldNumViewHolder
import app.ad.reward.common.databinding.PhraseWrongTipsDialogBinding
import app.award.model.MiningController
import app.game.core.common.dialog.RewardDialogPresenter
import com.app.game.common.user.account.AccountManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import app.award.model.WalletRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RewardDialogsTest {
    @get:Rule
    val wallet = WalletRule()

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The AppCompat theme is set before setup(), so it is in place when onCreate runs;
        // AppCompat widgets refuse to inflate under a theme that is not an AppCompat one.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return controller.setup().get().apply { setContentView(FrameLayout(this)) }
    }

    @Test
    fun aRewardDialogCreditsItsGoldTimesTheRulesMultiplier() {
        val activity = activity()
        val account = AccountManager.getInstance()
        // The gold before the dialog is the baseline: the account is shared, so only the
        // difference is checked.
        val before = account.getGold()

        val dialog = RewardDialog.newInstance(2f)
        dialog.show(activity.supportFragmentManager, "reward")
        ShadowLooper.idleMainLooper()

        assertTrue(dialog.isAdded)
        // the multiplier the award rule gave for the wallet's level, as the dialog shows it
        val multiplier = (dialog.binding as GoldNumViewHolder).multiplierText.text.toString().toInt()
        assertTrue(multiplier >= 1)
        // Worked example: with a shown multiplier of 3, the gold rises by 2f * 3 = 6; the 0.001
        // tolerance absorbs float rounding.
        assertEquals(before + 2f * multiplier, account.getGold(), 0.001f)
    }

    @Test
    fun noRewardDialogShowsWhenTheWalletIsFull() {
        val activity = activity()
        // the wallet rule has let the session's loads end before the wallet is filled up
        val controller = MiningController.instance
        val session = controller.session
        val cached = session.cachedValue
        try {
            // The shared session is set to its maximum, and the finally block puts the earlier
            // value back so that later tests see it unchanged.
            session.cachedValue = session.maxScale
            val dialog = RewardDialog.newInstance(2f)
            dialog.show(activity.supportFragmentManager, "reward")
            ShadowLooper.idleMainLooper()

            // Refused at show: the dialog is not added, and nothing is registered under its tag.
            assertFalse(dialog.isAdded)
            assertNull(activity.supportFragmentManager.findFragmentByTag("reward"))
        } finally {
            session.cachedValue = cached
        }
    }

    @Test
    fun theWrongAnswerTipsCloseWithTheirResultForWhoeverShowedThem() {
        val activity = activity()
        val page = Fragment()
        // commitNow adds the page synchronously, so it is already in the manager when the
        // presenter is built on it.
        activity.supportFragmentManager.beginTransaction().add(page, "page").commitNow()
        val results = ArrayList<Int>()

        val dialog = PhraseWrongTipsDialog()
        RewardDialogPresenter(page).show(dialog, activity.supportFragmentManager, "tips") { results += it }
        ShadowLooper.idleMainLooper()
        val binding = dialog.binding as PhraseWrongTipsDialogBinding
        binding.confirmButton.performClick()
        ShadowLooper.idleMainLooper()

        // Exactly one -2 in the list: confirm reported its result once, and the dialog then
        // removed itself.
        assertEquals(listOf(-2), results)
        assertFalse(dialog.isAdded)
    }
}
