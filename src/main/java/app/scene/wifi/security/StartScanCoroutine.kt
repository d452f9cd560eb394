/*
 * Requests a Wi-Fi scan; any exception yields false instead of propagating.
 */
package app.scene.wifi.security

import app.device2.WifiHelper

suspend fun startScan(): Boolean {
    return try {
        WifiHelper.getWifiManager().startScan()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
