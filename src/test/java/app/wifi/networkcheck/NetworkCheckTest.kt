package app.wifi.networkcheck

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.network.receiver.NetworkData
import app.networkcheck.ui.NetworkCheckViewModel
import app.networkcheck.ui.NetworkCheckViewModelFactory
import app.networkcheck.ui.scanLocalWifiList
import com.vellafen.sceneslib.manager.network.ConnectInfo
import org.junit.Assert.assertEquals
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
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class NetworkCheckTest {

    /**
     * Polls done every 10 ms for up to 20 seconds and idles the main looper on each pass. The
     * closing assertTrue reports what only if the time runs out.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    @Test
    fun networkCheckListsTheOtherHostsOnTheWifiSubnet() {
        // Connected over WiFi with the loopback address: the subnet probed is 127.0.0.x, all on this machine.
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
            )
        )
        val wm = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val current = ShadowWifiInfo.newInstance()
        shadowOf(current).setSSID("Lab")
        shadowOf(current).setInetAddress(InetAddress.getByName("127.0.0.1"))
        shadowOf(wm).setConnectionInfo(current)
        val state = NetworkData.instance.connectInfoState
        NetworkData.instance.loadConnectInfo()
        // NetworkData is app-wide, so waiting for the WIFI type rather than any non-null value
        // keeps a value left by earlier code from ending the wait.
        waitFor("the connection is read") { state.value?.networkType == ConnectInfo.NetworkType.WIFI }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity, NetworkCheckViewModelFactory())[NetworkCheckViewModel::class.java]
        assertEquals(0, model.connectState.value?.code)
        // Never probe another network than this machine's loopback range.
        assertEquals("127.0.0.1", model.connectState.value?.data?.ip)

        model.adLoadEnd = true
        var result: Boolean? = null
        model.scanLocalWifiList { result = it }
        waitFor("the scan ends") { result != null }
        // One more idle lets item updates posted after the callback reach the LiveData before it
        // is read.
        ShadowLooper.idleMainLooper()

        assertEquals(true, result)
        val rows = model.items.value!!.map { it.second }
        assertTrue("127.0.0.2 is found: $rows", "127.0.0.2" in rows)
        assertTrue("127.0.0.254 is found", "127.0.0.254" in rows)
        assertTrue("this device is not listed", "127.0.0.1" !in rows)
        // The probed range runs from .1 to .254, which is 254 addresses; dropping this device's
        // own .1 leaves .2 through .254, which is 253 rows.
        assertEquals(253, rows.size)
    }
}
