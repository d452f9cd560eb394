package com.vellafen.sceneslib.manager.network

/**
 * A step of a network connection, as the connectivity broadcasts report it, plus the two ways a
 * Wi-Fi connection attempt fails. [UNKNOWN] is last: its ordinal (6) is the "no result" value.
 */
enum class NetworkState {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    ERROR_AUTHENTICATING,
    ERROR_TIMEOUT,
    UNKNOWN,
}
