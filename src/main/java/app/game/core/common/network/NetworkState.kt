package app.game.core.common.network

/** Whether the device is online, under the name the lottery page asks it by. */
typealias NetworkState = com.app.game.common.network.NetworkState
