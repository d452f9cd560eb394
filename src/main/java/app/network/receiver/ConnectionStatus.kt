/*
 * Immutable snapshot pairing a network state with connection flag, type code and message.
 */
package app.network.receiver

import com.vellafen.sceneslib.manager.network.NetworkState

data class ConnectionStatus(
    val state: NetworkState,
    val connected: Boolean,
    val type: Int,
    val message: String
)
