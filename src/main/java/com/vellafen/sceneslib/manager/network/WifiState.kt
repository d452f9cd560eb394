package com.vellafen.sceneslib.manager.network

/**
 * What the Wi-Fi list shows in place of (or above) the networks: the Wi-Fi switch's state from
 * WifiManager's broadcasts (TYPE_WIFI_*), why the list cannot be shown (location permission or
 * switch, empty scan), and the connection states of the list's header row.
 */
enum class WifiState {
    TYPE_WIFI_DISABLING,
    TYPE_WIFI_DISABLED,
    TYPE_WIFI_ENABLING,
    TYPE_WIFI_ENABLED,
    TYPE_WIFI_UNKNOWN,
    TYPE_LOCATION_PERMISSION,
    TYPE_LOCATION_DISABLE,
    TYPE_SCAN_EMPTY,
    Connected,
    Connecting,
    ManualDisconnect,
    NoneConnected,
    PowerOn,
    UNKNOWN;

    /*
     * The list's row (WifiStateItemDelegate) and its click (WifiListFragment) name the states the
     * list's model puts in place of the networks otherwise: one state, several names.
     */
    companion object {
        @JvmField val PowerOff = TYPE_WIFI_DISABLED
        @JvmField val CLOSE = TYPE_WIFI_DISABLED
        @JvmField val NotLocationAuth = TYPE_LOCATION_PERMISSION
        @JvmField val NO_PERMISSION = TYPE_LOCATION_PERMISSION
        @JvmField val LOCATION_NO_ENABLE = TYPE_LOCATION_DISABLE
    }
}
