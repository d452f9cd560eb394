/*
 * Checks how VendorSettingsLauncher and FallbackSettingsLauncher report whether a settings page
 * could be opened. By default Robolectric records started intents even when no app would answer
 * them, so a launch counts as a success. With checkActivities(true), an intent that nothing
 * resolves throws instead; the launcher must then return false and show a failure dialog.
 */
package app.autostart.intents

import androidx.appcompat.app.AppCompatActivity
import app.autostart.intents.fallback.FallbackSettingsLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsLauncherTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets a freshly set-up activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun aSettingsPageThatOpensReportsSuccessWithoutTheFailureDialog() {
        assertTrue(VendorSettingsLauncher().openNotificationSettings(activity))
        // The started intent must carry FLAG_ACTIVITY_NEW_TASK and no other flag.
        assertEquals(android.content.Intent.FLAG_ACTIVITY_NEW_TASK, shadowOf(activity).nextStartedActivity.flags)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aSettingsPageNoAppAnswersShowsTheFailureDialog() {
        // From here, starting an intent that no activity resolves throws
        // ActivityNotFoundException.
        shadowOf(activity.application).checkActivities(true)
        assertFalse(VendorSettingsLauncher().openAutoStartSettings(activity))
        // Runs queued main-thread work before the latest dialog is read.
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theFallbackLauncherTriesItsTwoPagesThenFails() {
        shadowOf(activity.application).checkActivities(true)
        assertFalse(FallbackSettingsLauncher().openFallbackSettings(activity))
        ShadowLooper.idleMainLooper()
        assertNotNull(ShadowDialog.getLatestDialog())
        // Vendor default: the fallback page is the failure dialog alone.
        assertFalse(VendorSettingsLauncher().openFallbackSettings(activity))
    }
}
