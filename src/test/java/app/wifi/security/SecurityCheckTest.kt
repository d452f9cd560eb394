/*
 * Runs the security-check scene's three tasks against a WiFi list that the shared NetworkData
 * singleton loads from a shadowed WifiManager. scanned sets up the connection and a single scan
 * result and blocks until the list has loaded. model then builds a fresh view model, and runChecks
 * runs each task in order and records the progress after it. The two tests differ only in whether
 * a network is connected. They show that progress steps the same way in both cases while the
 * failure count differs.
 */
package app.wifi.security

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import app.network.receiver.NetworkData
import app.securitycheck.ui.SecurityCheckViewModel
import app.securitycheck.ui.SecurityCheckViewModelFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class SecurityCheckTest {

    private val wifiManager get() =
        RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * A bare ViewModelStore yields a new model on every call and needs no activity.
     */
    private fun model() =
        ViewModelProvider(ViewModelStore(), SecurityCheckViewModelFactory())[SecurityCheckViewModel::class.java]

    /** Runs the scene's three checks in order; returns the progress after each. */
    private fun runChecks(model: SecurityCheckViewModel): List<Float?> {
        val group = model.getTaskData()
        assertEquals(3, group.items.size)
        // runBlocking finishes each task before progress is read, so the list holds one reading
        // per task, in task order.
        return group.items.map { task ->
            runBlocking { task.action() }
            model.progress.value
        }
    }

    private fun scanned(connectedSsid: String?) {
        val wm = wifiManager
        val current = ShadowWifiInfo.newInstance()
        // With null, the WifiInfo keeps its shadow defaults, so no network reads as connected.
        if (connectedSsid != null) {
            shadowOf(current).setSSID(connectedSsid)
            shadowOf(current).setNetworkId(3)
        }
        shadowOf(wm).setConnectionInfo(current)
        shadowOf(wm).setScanResults(listOf(ScanResult().apply {
            SSID = "Home"; BSSID = "bb:00"; level = -50; capabilities = "[WPA2-PSK-CCMP][ESS]"
        }))
        // Clearing the shared list first lets the loop below tell a fresh load apart from a list
        // left by the previous test.
        NetworkData.instance.wifiInfoList.value = null
        NetworkData.instance.loadWifiInfoList()
        val deadline = System.currentTimeMillis() + 10_000
        while (NetworkData.instance.wifiInfoList.value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertNotNull(NetworkData.instance.wifiInfoList.value)
    }

    @Test
    fun connectedNetworkPassesTheThreeChecksAt30_60_100() {
        scanned("Home")
        val model = model()
        assertEquals(listOf(30f, 60f, 100f), runChecks(model))
        // failureCount may hold no value when nothing has failed, so the comparison treats null as
        // 0.
        assertEquals(0, model.failureCount.value ?: 0)
    }

    @Test
    fun withoutAConnectedNetworkTheWifiChecksFail() {
        scanned(null)
        val model = model()
        assertEquals(listOf(30f, 60f, 100f), runChecks(model))
        // Progress still reaches 100 because every task runs. The two failures come from the
        // checks that need a connected network.
        assertEquals(2, model.failureCount.value)
    }
}
