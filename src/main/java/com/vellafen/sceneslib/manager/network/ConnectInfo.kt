package com.vellafen.sceneslib.manager.network

/**
 * The device's current network connection: its type, and for Wi-Fi the network's SSID;
 * [name] is the name shown for the connection, [ip] the device's address on it; for Wi-Fi [bssid] is the access
 * point's address and [gateway] the network's gateway.
 */
data class ConnectInfo(
    val networkType: NetworkType,
    val ssid: String = "",
    val name: String = "",
    val ip: String = "",
    val bssid: String = "",
    val gateway: String = "",
) {
    /** In the order the home header tells them apart: none, Wi-Fi, the mobile generations, unknown. */
    enum class NetworkType {
        NOT_CONNECTED,
        WIFI,
        MOBILE_2G,
        MOBILE_3G,
        MOBILE_4G,
        MOBILE_5G,
        UNKNOWN,
    }
}
