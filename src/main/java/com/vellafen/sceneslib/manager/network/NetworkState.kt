package com.vellafen.sceneslib.manager.network

/**
 * A step of a network connection, as the connectivity broadcasts report it, plus the two ways a
 * Wi-Fi connection attempt fails. [UNKNOWN] is last: its ordinal (6) is the "no result" value. The
 * connecting dialog's result is the ordinal: 2 connected, 4 wrong password, 5 timeout, as its readers take it.
 */
enum class NetworkState {
    CONNECTING,
    DISCONNECTING,
    CONNECTED,
    DISCONNECTED,
    ERROR_AUTHENTICATING,
    ERROR_TIMEOUT,
    UNKNOWN,
}
