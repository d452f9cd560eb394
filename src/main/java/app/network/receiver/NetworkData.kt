/*
 * Holds app-wide network state as observable values and fills them from a Wi-Fi security
 * repository using coroutines on a main-thread scope. Creating the single lazy instance starts one
 * fetch of the connection info and one of the Wi-Fi list. Each network change is published as a
 * status event. A change to connected or disconnected also refetches the connection info.
 */
package app.network.receiver

import app.anim.observe.DistinctLiveData as Observable
import app.scene.wifi.security.WifiSecurityRepository
import app.scene.wifi.security.impl.WifiSecurityRepositoryImpl
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import support.text.StringDecoder

class NetworkData private constructor() {
    private val repository: WifiSecurityRepository by lazy { WifiSecurityRepositoryImpl() }
    private val scope by lazy { MainScope() }

    val connectInfoState = Observable<ConnectInfo?>()
    val wifiState = Observable<WifiState?>()
    val wifiInfoList = Observable<List<WifiInfo2>?>()
    val networkEvents = Observable<ConnectionStatus?>()

    companion object {
        // The instance is built on first access, and that construction starts both initial
        // fetches.
        val instance by lazy { NetworkData() }

        init {
            // The decoded value is not used.
            StringDecoder.decode(byteArrayOf(), 213)
        }
    }

    init {
        loadConnectInfo()
        loadWifiInfoList()
    }

    /**
     * Returns the first entry flagged connected, or null if the list has not loaded yet or no
     * entry is connected.
     */
    fun getConnectedWifi(): WifiInfo2? {
        return wifiInfoList.value?.find { it.connected }
    }

    fun onNetworkChanged(
        state: NetworkState, connected: Boolean, type: Int, message: String
    ) {
        // Only these two states trigger a refetch; other states only produce an event. The event
        // is stored right away, before the launched refetch completes.
        if (state === NetworkState.CONNECTED || state === NetworkState.DISCONNECTED) {
            loadConnectInfo()
        }
        networkEvents.value = ConnectionStatus(state, connected, type, message)
    }

    fun loadConnectInfo() {
        scope.launch {
            val connectInfo = repository.fetchConnectInfo()
            connectInfoState.value = connectInfo
        }
    }

    fun loadWifiInfoList() {
        scope.launch {
            val infoList = repository.fetchWifiInfoList()
            // A null result keeps the previous list. In contrast, loadConnectInfo stores a null
            // result as-is.
            if (infoList != null) {
                wifiInfoList.value = infoList
            }
        }
    }
}
