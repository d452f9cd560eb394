/*
 * Starts HomeFragment in a set-up activity and checks its WiFi header, a child fragment of the
 * home page. With a faked WiFi connection named "Home", the header's title must show that name
 * once the connection, read off the main thread, is delivered. Without a location permission, the
 * header's settings button must start the app's settings page as a new task.
 */
package app.wifi.home

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.scenes.home.ui.wiring.WifiHeaderFragment
import com.vellafen.vest.green33wifi.ui.HomeFragment
import com.xhyandroidkl.ywqctstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class WifiHeaderTest {

    private fun startHome(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        return activity
    }

    private fun header(activity: AppCompatActivity): WifiHeaderFragment {
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment }
        // The header is found in the home page's child fragments, not in the activity's.
        return home.childFragmentManager.fragments.first { it is WifiHeaderFragment } as WifiHeaderFragment
    }

    @Test
    fun headerShowsTheConnectedNetworkName() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
            )
        )
        val wm = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val current = ShadowWifiInfo.newInstance()
        shadowOf(current).setSSID("Home")
        shadowOf(wm).setConnectionInfo(current)

        val activity = startHome()
        val title = header(activity).requireView().findViewById<TextView>(R.id.home_header_connect_title)
        // The connection is read off the main thread; wait for it to reach the header.
        val deadline = System.currentTimeMillis() + 5000
        // The poll runs for at most 5 s; the assert after it reports the last title if the name
        // never arrived.
        while (title.text.toString() != "Home" && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals("Home", title.text.toString())
    }

    @Test
    fun withoutLocationPermissionTheButtonOpensTheAppsSettings() {
        val app = RuntimeEnvironment.getApplication()
        val activity = startHome()
        // Activities started while the home page was set up are cleared, so the one read below
        // comes from the click.
        shadowOf(app).clearNextStartedActivities()
        header(activity).requireView().findViewById<TextView>(R.id.home_header_settings_button).performClick()
        ShadowLooper.idleMainLooper()

        val started: Intent? = shadowOf(app).nextStartedActivity
        assertNotNull(started)
        // Android 10+: the app's settings page (for its location permission), as a new task.
        assertEquals(app.packageName, started!!.data!!.schemeSpecificPart)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
