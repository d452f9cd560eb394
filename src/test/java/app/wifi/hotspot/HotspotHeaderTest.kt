/*
 * Checks the hotspot header and the hotspot start's log output. The header test first sets a
 * hotspot config with an empty password on the activity's WifiApViewModel, then adds
 * ApHeaderFragment. It expects the SSID to be shown, no password to be reported, and a tap on the
 * password text to open the write-settings page for this package. The log test collects
 * Robolectric's captured log messages after a start attempt.
 */
package app.wifi.hotspot

import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.launch.settings.ApHeaderFragment
import app.launch.settings.WifiApViewModel
import app.scenes.lib.databinding.ApHeaderBinding
import app.tether.hotspot.HotspotManager
import com.common.core.lib.arch.livedata.DataState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HotspotHeaderTest {

    @Test
    fun headerShowsTheHotspotAndOpensTheSettingsPermissionWhenItHasNoPassword() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // The hotspot the share created, as the shared view model holds it.
        ViewModelProvider(activity)[WifiApViewModel::class.java].toasts
            .setState(DataState.Success(HotspotManager.HotspotConfig("Lab AP", "")))

        // The config is set before the header is added; the header must read it through the same
        // activity-scoped WifiApViewModel.
        val fragment = ApHeaderFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding as ApHeaderBinding

        assertEquals("Lab AP", binding.ssidText.text.toString())
        // The password in the config is empty, so the binding reports none.
        assertFalse(binding.getHasPassword())
        binding.passwordText.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, started.action)
        assertEquals("package:" + activity.packageName, started.dataString)
    }

    // Starting the hotspot (on a newer device) writes its name but not its passphrase to the log.
    @Test
    fun startingTheHotspotLogsNoPassphrase() {
        // runCatching absorbs any failure of the start, so the log checks below run either way.
        runCatching { app.tether.hotspot.HotspotTetherController().startHotspot(HotspotManager.HotspotConfig("Lab AP", "pass-5678")) }
        val logged = org.robolectric.shadows.ShadowLog.getLogs().map { it.msg }
        // Requiring the name in the log keeps the passphrase check below from passing just because
        // nothing was logged.
        assertTrue(logged.any { "Lab AP" in it })
        assertFalse(logged.any { "pass-5678" in it })
    }
}
