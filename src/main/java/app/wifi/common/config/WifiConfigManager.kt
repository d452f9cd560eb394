package app.wifi.common.config

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import app.context.getApplicationContext2

/** The networks the device keeps a configuration for. */
object WifiConfigManager {
    /** The saved configuration of the network named [ssid], or null when it is not saved. */
    @SuppressLint("MissingPermission")
    fun findSavedConfig(ssid: String): WifiConfiguration? {
        val wifiManager = getApplicationContext2().getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Configured SSIDs are stored wrapped in double quotes.
        return wifiManager.configuredNetworks?.firstOrNull { it.SSID == "\"" + ssid + "\"" }
    }
}
