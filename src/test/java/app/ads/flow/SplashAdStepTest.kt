/*
 * Checks the splash ad step's wait on NetworkSyncer. SplashAdTask leaves a pending callback with
 * the syncer. Once main-looper time passes, the pending counter drops from 1 to 0, the finish
 * runnable runs once, and the syncer's callback is cleared. The second test runs SplashActivity
 * itself with consent stored and expects it to start MainActivity and finish.
 */
package app.ads.flow

import androidx.fragment.app.FragmentActivity
import app.main.MainActivity
import app.network.callback.SplashAdTask
import app.network.check.NetworkSyncer
import app.splash.SplashActivity
import com.vellafen.openlib.ui.SimpleStartupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class SplashAdStepTest {

    @Test
    fun splashStepWaitsForTheSyncThenHandsOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pending = AtomicInteger(1)
        var finished = 0
        // The step's config takes the syncer's own sync delay.
        val step = SimpleStartupActivity.SplashStep(activity, SimpleStartupActivity.Config(NetworkSyncer.instance.getSyncDelay()))

        SplashAdTask(step, pending, Runnable { finished++ }).showSplashAd()
        assertTrue("the step waits for the syncer", NetworkSyncer.instance.pendingCallback != null)

        // Eleven seconds of main-looper time let the posted wait run out before the checks.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        assertEquals(0, pending.get())
        assertEquals(1, finished)
        assertTrue(NetworkSyncer.instance.pendingCallback == null)
    }

    @Test
    fun splashScreenLeavesAfterItsStep() {
        // commit writes synchronously, so the consent value is stored before the activity is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("startup", 0).edit().putBoolean("consent", true).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        assertFalse(NetworkSyncer.instance.pendingCallback != null)
    }
}
