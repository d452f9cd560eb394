/*
 * Wraps the system Wi-Fi manager for reading and toggling Wi-Fi, finding and removing saved
 * networks, and opening Wi-Fi settings. Each call fetches the manager again through getWifiManager
 * rather than holding it. forgetNetwork depends on findConfiguredNetwork to turn a plain SSID into
 * a network id, and it logs both failure paths through EventLogger. The state methods catch
 * exceptions and report false.
 */
package app.device2

import android.annotation.SuppressLint
import android.content.Intent
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import app.context.getApplicationContext2
import app.core.ui.ext.launchTask as launchInViewModel
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder as ByteUtil

object WifiHelper {

    /** Runs [block] in [viewModel]'s scope. */
    fun launchTask(
        viewModel: androidx.lifecycle.ViewModel,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
    ): kotlinx.coroutines.Job = viewModel.launchInViewModel(block)
    
    fun openWifiSettings() {
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity starts from the application
        // context.
        val activityIntent = Intent(ByteStringDecoder.decode(byteArrayOf(), 82))
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        getApplicationContext2().startActivity(activityIntent)
    }

    fun isWifiEnabled(): Boolean {
        // Any exception while reading the state is printed and reported as disabled.
        try {
            return getWifiManager().isWifiEnabled
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    @SuppressLint("MissingPermission")
    fun findConfiguredNetwork(net: String): WifiConfiguration? {
        // Configured SSIDs are stored wrapped in double quotes.
        val networkSSID = "\"" + net + "\""
        // The list can be null, which is treated as no match.
        val existingConfigs = getWifiManager().configuredNetworks
        if (existingConfigs != null) {
            for (existingConfig in existingConfigs) {
                // Exact, case-sensitive comparison; the first matching configuration is returned.
                if (existingConfig.SSID == networkSSID) {
                    return existingConfig
                }
            }
        }
        return null
    }

    fun getWifiManager(): WifiManager {
        return getApplicationContext2().getSystemService(ByteUtil.decode(byteArrayOf(), 181)) as WifiManager
    }

    fun forgetNetwork(name: String): Boolean {
        val wn = findConfiguredNetwork(name)
        if (wn != null) {
            val netId = wn.networkId
            var result = false
            val wm = getWifiManager()
            // The configuration is saved only after a successful removal; otherwise false is
            // returned.
            if (wm.removeNetwork(netId)) {
                wm.saveConfiguration()
                result = true
            } else {
                EventLogger.log(ByteUtil.decode(byteArrayOf(), 24), ByteStringDecoder.decode(byteArrayOf(), 229))
            }
            return result
        } else {
            // The log message ends with the requested name when no saved network matched it.
            EventLogger.log(ByteUtil.decode(byteArrayOf(), 200), ByteUtil.decode(byteArrayOf(), 100) + name)
            return false
        }
    }

    fun setWifiState(enabled: Boolean): Boolean {
        try {
            // Returns the manager's own result, or false if the call throws.
            return getWifiManager().setWifiEnabled(enabled)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

}
