/*
 * Shows a RedPacketDialog through RewardDialogPresenter from a headless fragment in a themed
 * AppCompat activity. It checks the dialog's two-part progress and its action button. The shared
 * MiningController session's cached value is zeroed while the dialog is shown, so whether it shows
 * does not depend on earlier tests. The action click is expected to pass -1 to the presenter's
 * callback and remove the dialog.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.award.model.MiningController
import app.game.core.common.dialog.RewardDialogPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RedPacketDialogTest {

    @Test
    fun theRedPacketShowsTheWalletTowardItsThresholdAndGoesOnWithItsAction() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so AppCompat views inflated later find its attributes.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get().apply { setContentView(FrameLayout(this)) }
        val page = Fragment()
        // commitNow attaches the fragment at once, so the presenter gets a page that is already
        // added.
        activity.supportFragmentManager.beginTransaction().add(page, "page").commitNow()
        val results = ArrayList<Int>()

        // reward dialogs show only while the app-wide wallet has room (another test may have filled it)
        val session = MiningController.instance.apply { ensureSession() }.session
        val cached = session.cachedValue
        session.cachedValue = 0f
        val dialog = RedPacketDialog().apply {
            money = 12f
            max = 40
        }
        RewardDialogPresenter(page).show(dialog, activity.supportFragmentManager, "red_packet") { results += it }
        ShadowLooper.idleMainLooper()
        // The cached value is restored before the asserts, so a failing assert does not leave the
        // shared session at 0.
        session.cachedValue = cached

        // the first bar takes the money up to 30, the second the rest of the threshold
        assertEquals(12, dialog.binding.progressLayout.mProgress.get())
        // With money 12 and max 40, all 12 sits in the first bar. The second bar's maximum is 40
        // minus the first bar's 30, which gives 10.
        assertEquals(10, dialog.binding.progressLayout.mMaxProgress.get())
        dialog.binding.actionButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(-1), results)
        assertFalse(dialog.isAdded)
    }
}
