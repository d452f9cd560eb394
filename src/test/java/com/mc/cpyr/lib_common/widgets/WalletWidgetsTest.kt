/*
 * Covers three wallet widgets using simulated main-looper time: a close control that unlocks after
 * a countdown, a two-bar withdraw progress layout, and a floating money view whose bobbing follows
 * attachment. idleFor runs posted and delayed work as the simulated clock advances, so no
 * wall-clock waiting is needed. Before each test, a fresh BaseAppComponent is installed in
 * AppComponentHolder, ahead of any widget being built.
 */
package com.mc.cpyr.lib_common.widgets

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.base.common.lib.core.app.AppComponentHolder
import app.base.common.lib.core.app.BaseAppComponent
import com.mc.cpyr.lib_common.widgets.suspense.SuspenseMoneyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WalletWidgetsTest {

    @Before
    fun component() {
        AppComponentHolder.baseAppComponent = BaseAppComponent(RuntimeEnvironment.getApplication())
    }

    @Test
    fun theCloseControlCountsDownBeforeItCanBeUsed() {
        val view = CountDownCloseView(RuntimeEnvironment.getApplication())
        assertFalse(view.isEnabled)
        // At 1.5 s the countdown is still running, so the control stays disabled with its icon
        // hidden. After 4.5 s in total it has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertFalse(view.isEnabled)
        assertEquals(View.GONE, view.closeIcon.visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(view.isEnabled)
        assertEquals(View.VISIBLE, view.closeIcon.visibility)
        assertEquals(View.GONE, view.closeTimeText.visibility)
    }

    @Test
    fun theWithdrawProgressFillsTheFirstBarToThirtyThenTheSecond() {
        val layout = CashProgressLayout(RuntimeEnvironment.getApplication())
        layout.mMoney = 20f
        // 20 is below the first bar's limit of 30, so the whole amount lands in the first bar and
        // the second stays at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(20, layout.binding.firstProgressBar.progress)
        assertEquals(0, layout.binding.secondProgressBar.progress)

        layout.mMoney = 50f
        layout.mMax = 100
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(50, layout.mProgress.get())
        assertEquals(30, layout.binding.firstProgressBar.progress)
        // With money 50 and max 100, the first bar fills to 30. The second bar's max is 100 - 30 =
        // 70 and its progress is 50 - 30 = 20, while mProgress keeps the full 50.
        assertEquals(70, layout.binding.secondProgressBar.max)
        assertEquals(20, layout.binding.secondProgressBar.progress)
    }

    @Test
    fun theFloatingMoneyStopsBobbingWhenItLeavesTheScreenAndBobsAgainWhenItComesBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val money = SuspenseMoneyView(activity)
        val root = FrameLayout(activity).also { activity.setContentView(it) }

        root.addView(money)
        // Adding the view to the attached root starts the animation. Removing the view stops it,
        // and adding it again restarts it.
        assertTrue(money.translationYAnim!!.isStarted)
        root.removeView(money)
        assertFalse(money.translationYAnim!!.isStarted)
        root.addView(money)
        assertTrue(money.translationYAnim!!.isStarted)
    }
}
