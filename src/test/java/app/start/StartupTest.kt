/*
 * Runs the start of the app under Robolectric: the manifest's application class, the splash screen
 * with its progress bar, the consent dialog on first start, and the hand-over to the main screen.
 * startSplash builds and resumes a SplashActivity and drains the main looper so its dialog and
 * posted work are in place; welcomeDialog looks the consent dialog up among the activity's
 * fragments. After confirming, the tests advance the looper clock 11 seconds so the delayed step
 * that starts MainActivity runs. consentIsAskedOnce relies on the confirmation being kept between
 * two splash starts within one test.
 */
package app.start

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import app.activity.lifecycle.MainApplication
import app.main.MainActivity
import app.splash.SplashActivity
import app.welcome.dialog.WelcomeDialog
import com.xhyandroidkl.ywqctstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartupTest {

    private fun startSplash(): SplashActivity {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Drains posted work so the dialog fragment is attached before the test looks for it.
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun welcomeDialog(activity: FragmentActivity): WelcomeDialog? =
        activity.supportFragmentManager.fragments.filterIsInstance<WelcomeDialog>().firstOrNull()

    @Test
    fun appStartsFromManifestWithSplashProgress() {
        // Robolectric creates the application class the manifest names.
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
        val splash = startSplash()
        val bar = splash.findViewById<ProgressBar>(R.id.otb)
        assertNotNull(bar)
        assertEquals(View.VISIBLE, bar.visibility)
        // True once setup has resumed the splash activity.
        assertEquals(true, app.core.state.ActivityTracker.getInstance().resumedState.value)
    }

    @Test
    fun consentDialogThenMainScreen() {
        val splash = startSplash()
        val dialog = welcomeDialog(splash)
        assertNotNull("the consent dialog is shown", dialog)
        // Nothing is started while the dialog waits for an answer.
        assertNull(shadowOf(splash).nextStartedActivity)

        dialog!!.requireView().findViewById<View>(R.id.confirm_button).performClick()
        // the splash-ad step waits up to the sync delay before it hands on
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)

        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The splash finishes itself after starting the main screen.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun consentIsAskedOnce() {
        val first = startSplash()
        welcomeDialog(first)!!.requireView().findViewById<View>(R.id.confirm_button).performClick()
        // Lets the work started by the confirmation finish before the second start.
        ShadowLooper.idleMainLooper()

        val second = startSplash()
        // No dialog the second time: the consent was kept.
        assertNull(welcomeDialog(second))
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
    }

    @Test
    fun mainScreenHostsTheTabBar() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull(main.findViewById(R.id.main_tabs))
        // Either no adapter is set yet, or there is one page for each tab.
        assertTrue(main.viewPager.adapter == null || main.viewPager.adapter!!.count == main.tabLayout.tabCount)
    }
}
