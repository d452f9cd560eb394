package app.networkcheck.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.model2.StringPair
import app.core.scenes.device.LanDevice
import app.network.receiver.NetworkData
import com.app.sceneslib.data.ScenesRepository
import kotlinx.coroutines.launch

/** The repository the device scan runs through. */
val NetworkCheckViewModel.host: ScenesRepository get() = repository

/** The found devices are shown through [NetworkCheckViewModel.items]. */
val NetworkCheckViewModel.scannedItems: MutableLiveData<List<StringPair>> get() = items

/** Posts [devices] as the rows of the device list: MAC address and IP address. */
fun MutableLiveData<List<StringPair>>.post(devices: List<LanDevice>) {
    postValue(devices.map { StringPair(it.mac, it.ip) })
}

/** Starts the device scan in the view model's scope; [block] gets whether the scan ran. */
fun NetworkCheckViewModel.scanLocalWifiList(block: (Boolean) -> Unit) {
    viewModelScope.launch { scanWifiDevice(block) }
}

/** The shared network state, under the name the network check reads it by. */
val NetworkData.Companion.connectedWifi: NetworkData get() = NetworkData.instance
