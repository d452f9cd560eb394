/*
 * Checks how WifiSecurityRepositoryImpl turns raw scan results into its network list. The test
 * gives the shadowed WifiManager one saved configuration, a current connection and five scan
 * results, then calls fetchWifiInfoList once. It checks the order of the rows, their connected and
 * saved flags, and which access point stands for a network heard more than once.
 */
package app.wifi.scan

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import app.network.receiver.WifiInfo2
import app.scene.wifi.security.impl.WifiSecurityRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class WifiScanTest {

    private val wifiManager get() =
        RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * Sets the public ScanResult fields directly. The level is a signal in dBm, so -30 is stronger
     * than -80.
     */
    private fun scanResult(ssid: String, bssid: String, level: Int, caps: String) = ScanResult().apply {
        SSID = ssid
        BSSID = bssid
        this.level = level
        capabilities = caps
    }

    @Test
    fun scanResultsBecomeTheListConnectedFirstThenStrongest() {
        val wm = wifiManager
        // WifiManager keeps configured SSIDs in double quotes, which is why the configuration's
        // name is quoted here while the scanned name is not.
        wm.addNetwork(WifiConfiguration().apply { SSID = "\"Cafe\"" })
        val current = ShadowWifiInfo.newInstance()
        shadowOf(current).setSSID("Home")
        // Home gets no configuration of its own, yet the expected result marks it saved, so the
        // current connection counts as saved.
        shadowOf(current).setNetworkId(7)
        shadowOf(wm).setConnectionInfo(current)
        shadowOf(wm).setScanResults(listOf(
            scanResult("Cafe", "aa:00", -80, "[WPA2-PSK-CCMP][ESS]"),
            scanResult("Home", "bb:00", -65, "[WPA2-PSK-CCMP][ESS]"),
            scanResult("", "cc:00", -30, "[ESS]"),
            scanResult("Street", "dd:00", -40, "[ESS]"),
            scanResult("Cafe", "aa:01", -55, "[WPA2-PSK-CCMP][ESS]"),
        ))

        val list = runBlocking { WifiSecurityRepositoryImpl().fetchWifiInfoList() }!!

        // The expected order works out as follows: Home goes first because it is connected, and
        // the empty-SSID result at -30 is left out. Street at -40 beats Cafe's best reading of
        // -55, and the two Cafe access points become one row.
        assertEquals(listOf("Home", "Street", "Cafe"), list.map { it.ssid })
        assertEquals(listOf(true, false, false), list.map { it.connected })
        assertEquals(listOf(true, false, true), list.map { it.saved })
        // The access point heard best stands for its network.
        assertEquals("aa:01", list[2].bssid)
        assertEquals(-55, list[2].rssi)
    }

}
