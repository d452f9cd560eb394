package app.network

import app.network.receiver.NetworkData
import com.vellafen.sceneslib.manager.network.ConnectInfo

/** The device's network connection as the scenes read it: the last state the network receiver reported. */
class NetworkManager private constructor() {

    val connectState = ConnectState()

    class ConnectState {
        /** The current connection, null before the first network broadcast. */
        fun getConnectInfo(): ConnectInfo? = NetworkData.instance.connectInfoState.value
    }

    companion object {
        private val shared by lazy { NetworkManager() }

        @JvmStatic
        fun getInstance(): NetworkManager = shared
    }
}
