package app.scenes.wifi.feature.viewmodel.connect

import app.network.receiver.NetworkData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** After the location settings were opened: reads the connection and the networks around again. */
class LocationScanBlock(private val completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = NetworkData.instance
        data.loadConnectInfo()
        data.loadWifiInfoList()
    }
}
