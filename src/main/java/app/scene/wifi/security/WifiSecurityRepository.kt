package app.scene.wifi.security

import app.network.receiver.WifiInfo2
import com.vellafen.sceneslib.manager.network.ConnectInfo

/** Reads the device's Wi-Fi state: the current connection and the networks around. */
interface WifiSecurityRepository {
    /** The device's current connection, or null when it cannot be read. */
    suspend fun fetchConnectInfo(): ConnectInfo?

    /** The networks of the last Wi-Fi scan, the connected one first, then strongest first; null when the scan cannot be read. */
    suspend fun fetchWifiInfoList(): List<WifiInfo2>?
}
