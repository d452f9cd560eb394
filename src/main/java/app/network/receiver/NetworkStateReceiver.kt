/*
 * Receives system broadcasts and turns them into updates on the object returned by
 * NetworkData.getConnectedWifi(). onReceive compares the intent action against decoded strings.
 * One action carries a NetworkInfo that dispatchNetworkInfo maps to a NetworkState. Another
 * carries a Wi-Fi state code that handleWifiState maps to a WifiState. A third carries an error
 * code reported as ERROR_AUTHENTICATING, and a fourth only reloads the Wi-Fi list. The receiver
 * keeps no per-broadcast state of its own, so each broadcast is handled independently.
 */
package app.network.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import app.fragment.util.Logger
import support.text.StringDecoder as ByteDecoder
import support.text.StringDecoder
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import java.util.concurrent.atomic.AtomicBoolean

class NetworkStateReceiver : BroadcastReceiver() {

    companion object {
        val initialized = AtomicBoolean(false)
    }

    /**
     * A null intent or null action makes this a no-op; the context is never read.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.action?.let {
            Logger.logError(
                ByteDecoder.decode(byteArrayOf(), 203),
                ByteDecoder.decode(byteArrayOf(), 142) + it
            )
            // Each branch decodes its action string at match time, and branches are tried top to
            // bottom until one is equal; an action matching none of them is only logged.
            when (it) {
                ByteDecoder.decode(byteArrayOf(), 24) -> {
                    // If the extra is absent or not a NetworkInfo, nothing beyond the action log
                    // happens.
                    intent.getParcelableExtra<NetworkInfo>(ByteDecoder.decode(byteArrayOf(), 134))?.let { networkInfo ->
                        Logger.logError(
                            ByteDecoder.decode(byteArrayOf(), 25),
                            ByteDecoder.decode(byteArrayOf(), 251) + networkInfo.state +
                                    StringDecoder.decode(byteArrayOf(), 236) + networkInfo.type
                        )
                        dispatchNetworkInfo(networkInfo)
                    }
                }
                StringDecoder.decode(
                    byteArrayOf(), 148
                ) -> {
                    // A missing extra falls back to WIFI_STATE_UNKNOWN, which handleWifiState
                    // routes to its else branch and reports as TYPE_WIFI_UNKNOWN.
                    val state = intent.getIntExtra(
                        ByteDecoder.decode(byteArrayOf(), 47),
                        WifiManager.WIFI_STATE_UNKNOWN
                    )
                    Logger.logError(
                        ByteDecoder.decode(byteArrayOf(), 246),
                        ByteDecoder.decode(byteArrayOf(), 31) + state
                    )
                    handleWifiState(state)
                }
                StringDecoder.decode(
                    byteArrayOf(), 198
                ) -> {
                    val error: Int =
                        intent.getIntExtra(ByteDecoder.decode(byteArrayOf(), 223), -1)
                    // -1 is the default for a missing extra. Because let is inline, this return
                    // leaves onReceive itself, so no update is sent.
                    if (error == -1) return
                    if (error == WifiManager.ERROR_AUTHENTICATING) {
                        Logger.logError(
                            StringDecoder.decode(
                                byteArrayOf(), 81
                            ), StringDecoder.decode(
                                byteArrayOf(), 92
                            )
                        )
                        // Reports connected as true and passes the raw error code in the slot that
                        // dispatchNetworkInfo fills with 0.
                        NetworkData.getConnectedWifi().onNetworkChanged(
                            NetworkState.ERROR_AUTHENTICATING,
                            true,
                            error,
                            StringDecoder.decode(
                                byteArrayOf(), 246
                            )
                        )
                    } else {
                        Logger.logError(
                            ByteDecoder.decode(byteArrayOf(), 232), ByteDecoder.decode(byteArrayOf(), 110) + error
                        )
                        // Codes other than ERROR_AUTHENTICATING are still reported with
                        // NetworkState.ERROR_AUTHENTICATING. Only the decoded message and the raw
                        // code passed along differ from the branch above.
                        NetworkData.getConnectedWifi().onNetworkChanged(
                            NetworkState.ERROR_AUTHENTICATING,
                            true,
                            error,
                            ByteDecoder.decode(
                                byteArrayOf(), 48
                            ),
                        )
                    }
                    return
                }
                StringDecoder.decode(
                    byteArrayOf(), 130
                ) -> {
                    Logger.logError(
                        ByteDecoder.decode(
                            byteArrayOf(), 214
                        ), StringDecoder.decode(
                            byteArrayOf(), 73
                        )
                    )
                    // Triggers a reload of the Wi-Fi list without reporting any state change.
                    NetworkData.getConnectedWifi().loadWifiInfoList()
                }
            }
        }
    }

    /**
     * Maps the platform's Wi-Fi state constants one-to-one onto WifiState values, and any other
     * code becomes TYPE_WIFI_UNKNOWN. For example, WIFI_STATE_ENABLED (3) becomes
     * TYPE_WIFI_ENABLED.
     */
    fun handleWifiState(wifiState: Int) {
        val state = when (wifiState) {
            WifiManager.WIFI_STATE_DISABLING -> {
                Logger.logError(
                    StringDecoder.decode(byteArrayOf(), 39),
                    StringDecoder.decode(
                        byteArrayOf(), 59
                    )
                )
                WifiState.TYPE_WIFI_DISABLING
            }
            WifiManager.WIFI_STATE_DISABLED -> {
                Logger.logError(
                    StringDecoder.decode(byteArrayOf(), 212),
                    StringDecoder.decode(
                        byteArrayOf(), 0
                    )
                )
                WifiState.TYPE_WIFI_DISABLED
            }
            WifiManager.WIFI_STATE_ENABLING -> {
                Logger.logError(
                    ByteDecoder.decode(byteArrayOf(), 42),
                    StringDecoder.decode(
                        byteArrayOf(), 66
                    )
                )
                WifiState.TYPE_WIFI_ENABLING
            }
            WifiManager.WIFI_STATE_ENABLED -> {
                Logger.logError(
                    StringDecoder.decode(byteArrayOf(), 151),
                    ByteDecoder.decode(
                        byteArrayOf(), 216
                    )
                )

                WifiState.TYPE_WIFI_ENABLED
            }
            else -> {
                Logger.logError(
                    StringDecoder.decode(byteArrayOf(), 55),
                    StringDecoder.decode(
                        byteArrayOf(), 73
                    )
                )

                WifiState.TYPE_WIFI_UNKNOWN
            }
        }
        // Exactly one update is pushed per call, after the mapping and its log line.
        NetworkData.getConnectedWifi().wifiState.update(state)
    }

    /**
     * Converts a NetworkInfo into one onNetworkChanged call with error code 0. For a connected
     * Wi-Fi network this gives (CONNECTED, true, 0, ""); for a connected mobile network the second
     * argument is false.
     */
    fun dispatchNetworkInfo(networkInfo: NetworkInfo) {
        val state = when (networkInfo.state) {
            NetworkInfo.State.CONNECTING ->
                NetworkState.CONNECTING
            NetworkInfo.State.DISCONNECTING ->
                NetworkState.DISCONNECTING
            NetworkInfo.State.CONNECTED -> {
                // Runs as a side effect of the mapping, so connection details are requested before
                // listeners see CONNECTED.
                NetworkData.getConnectedWifi().loadConnectInfo()
                NetworkState.CONNECTED

            }
            NetworkInfo.State.DISCONNECTED ->
                NetworkState.DISCONNECTED
                else -> {
                    NetworkState.UNKNOWN
                }
            }
        NetworkData.getConnectedWifi().onNetworkChanged(
            state,
            networkInfo.type == ConnectivityManager.TYPE_WIFI,
            0,
            ""
        )

    }
}
