/*
 * Turns off the device hotspot through HotspotManager and starts Wi-Fi scans through startScan. It
 * also holds the SharedStore singleton. closeHotSharing returns true at once when the state is
 * already 0. On API 23 and later it returns false without write-settings permission. Otherwise it
 * stops the hotspot and polls until the state reads 0.
 */
package wifi.data

import android.os.Build
import android.provider.Settings
import support.text.StringDecoder as TextDecoder
import app.scene.wifi.security.impl.WifiSecurityRepositoryImpl as SharedStore
import app.tether.hotspot.HotspotManager
import app.scene.wifi.security.startScan
import system.DebugLog
import app.base.common.lib.core.app.AppComponentHolder.baseAppComponent
import support.text.StringDecoder as ByteDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class WifiRepository {
    val hotSharingSettings: SharedStore = SharedStore.getInstance()

    suspend fun closeHotSharing(): Boolean {
        val hotspotManager = HotspotManager.instance
        val hotspotState = hotspotManager.getHotspotState()
        // state 0: the hotspot is already closed
        if (hotspotState == 0) {
            return true
        }
        // Settings.System.canWrite exists only from API 23 (M), so older versions skip this
        // permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val hasWiteSettings = Settings.System.canWrite(baseAppComponent.context())
            if (!hasWiteSettings) {
                DebugLog.log(ByteDecoder.decode(byteArrayOf(), 156), ByteDecoder.decode(byteArrayOf(), 113))
                return false
            }
        }

        hotspotManager.createController().debug(TextDecoder.decode(byteArrayOf(), 173))
        hotspotManager.controller.stopHotspot()

        // poll the hotspot state until it reports closed
        return withTimeoutOrNull(3000) {
            repeat(1000) {
                val manager = HotspotManager.instance
                DebugLog.log(ByteDecoder.decode(byteArrayOf(), 134), ByteDecoder.decode(byteArrayOf(), 55) + manager.getHotspotState())
                if (manager.getHotspotState() == 0) {
                    return@withTimeoutOrNull true
                }
                delay(100)
            }
            false
        } ?: false
    }

    /** Asks WifiManager for a new scan; the results arrive with the scan broadcast. True when the scan started. */
    suspend fun loadWifiInfoList(): Boolean = startScan()

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 126)
        }
    }
}
