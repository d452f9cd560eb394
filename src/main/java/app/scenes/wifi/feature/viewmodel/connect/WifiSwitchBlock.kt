package app.scenes.wifi.feature.viewmodel.connect

import app.device2.WifiHelper
import app.wifi.viewmodel.WifiViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Turns Wi-Fi on (where the system lets an app do it, else opens the Wi-Fi settings), then scans. */
class WifiSwitchBlock(
    private val viewModel: WifiViewModel,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (WifiHelper.setWifiState(true)) {
            viewModel.startScan()
        } else {
            WifiHelper.openWifiSettings()
        }
    }
}
