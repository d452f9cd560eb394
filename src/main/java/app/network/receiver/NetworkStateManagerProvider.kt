package app.network.receiver

import androidx.lifecycle.MediatorLiveData
import com.vellafen.sceneslib.manager.network.ConnectInfo

/**
 * The device's connection state for the pages that show it: the connection [NetworkData] last read, once there
 * is one, and [load] to read it again with the list of networks around.
 */
class NetworkStateManagerProvider private constructor() {

    val connectInfoState = MediatorLiveData<ConnectInfo>().apply {
        addSource(NetworkData.instance.connectInfoState) { info -> if (info != null) value = info }
    }

    /** [connectInfoState] under the name the speed test page reads. */
    val connectInfoLiveData get() = connectInfoState

    /** [load] under the name the speed test page calls. */
    fun refreshConnectInfo() = load()

    fun load() {
        val data = NetworkData.instance
        data.loadConnectInfo()
        data.loadWifiInfoList()
    }

    companion object {
        private val shared by lazy { NetworkStateManagerProvider() }

        @JvmStatic
        fun getInstance(): NetworkStateManagerProvider = shared
    }
}
