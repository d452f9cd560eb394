/*
 * Checks that AwardPresenter.drawDialog yields a RewardDialog for true and a PhraseWrongTipsDialog
 * for false. It then shows the tips dialog in an activity and steps the main looper's clock to see
 * the dialog close itself after its timeout. WalletRule wraps each test.
 */
package app.phrase.data

import ad.reward.dialog.PhraseWrongTipsDialog
import ad.reward.dialog.RewardDialog
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.award.model.WalletRule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AwardPresenterTest {
    @get:Rule
    val wallet = WalletRule()

    @Test
    fun theDrawnDialogIsTheGoldAwardOrTheTipsAndClosesItselfAfterItsTimeout() {
        val presenter = AwardPresenter()
        assertTrue(presenter.drawDialog(true) is RewardDialog)
        val dialog = presenter.drawDialog(false)
        assertTrue(dialog is PhraseWrongTipsDialog)

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The AppCompat theme must be set before setup creates the activity's views, or the dialog
        // cannot be shown from it.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get().apply { setContentView(FrameLayout(this)) }
        // GILL receives 20 000 ms. The clock checks below fall at 19 s, where the dialog is still
        // added, and at 21 s, where it is gone.
        dialog.GILL(20 * 1000)
        dialog.show(activity.supportFragmentManager, "tips")
        // Runs the pending fragment transaction so that the dialog is actually added.
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isAdded)

        ShadowLooper.idleMainLooper(19, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(dialog.isAdded)
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertFalse(dialog.isAdded)
    }
}
