package app.wifi.boost

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.activity.ComponentActivity
import androidx.core.util.Consumer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.eldatec.EldaTecViewModel
import app.eldatec.EldaTecViewModelFactory
import app.network.receiver.NetworkData
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SignalBoostTest {

    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // the boost steps its progress with delays on the main thread: let its clock run
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        assertTrue(what, done())
    }

    @Test
    fun boostRescansAndReloadsTheNetworkListUpTo100Percent() {
        val wm = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        wm.isWifiEnabled = true
        val networks = NetworkData.instance.wifiInfoList
        // read again with the WiFi on (an earlier test may have made the instance, whose start reads the list once)
        NetworkData.instance.loadWifiInfoList()
        waitFor("the first list is read") { networks.value != null }
        assertTrue(networks.value!!.isEmpty())

        // A network shows up in the WiFi's results: the boost's scan and reload bring it into the list.
        shadowOf(wm).setScanResults(listOf(ScanResult().apply {
            SSID = "Cafe"; BSSID = "aa:00"; level = -60; capabilities = "[WPA2-PSK-CCMP][ESS]"
        }))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity, EldaTecViewModelFactory())[EldaTecViewModel::class.java]
        val seen = mutableListOf<Float>()
        model.progressLiveData.observeForever { seen += it }
        var finished: Boolean? = null
        model.boostJob = model.viewModelScope.launch { model.runBoost(Consumer { finished = it }) }

        waitFor("the boost ends") { finished != null }
        waitFor("the list is reloaded") { networks.value.orEmpty().any { it.ssid == "Cafe" } }
        assertEquals(true, finished)
        assertEquals(100f, model.progressLiveData.value)
        assertEquals("progress only grows", seen, seen.sorted())
    }
}
