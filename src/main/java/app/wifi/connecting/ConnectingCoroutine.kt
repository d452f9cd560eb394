/*
 * Drives one connection attempt: type 1 entries go to priority 2, then the hot sharing connect
 * runs. On success, types 1 and 2 rise to 3 and type 3 goes to 2. On failure, finishConnect takes
 * over.
 */
package app.wifi.connecting

import androidx.fragment.app.DialogFragment
import app.network.receiver.WifiInfo2

internal suspend fun connecting(
    viewModel: ConnectingViewModel,
    wifiInfo: WifiInfo2,
    password: String,
    dialog: DialogFragment
) {
    viewModel.entries()?.forEach {
        if (it.type == 1) {
            it.priority = 2
            // setValue must run on the main thread, so callers must run this there.
            viewModel.changedIds.setValue(it.category)
        }
    }

    val hotSharing = viewModel.wifiRepository.hotSharingSettings
    if (hotSharing.connect(wifiInfo, password)) {
        viewModel.entries()?.forEach {
            when (it.type) {
                1, 2 -> {
                    it.priority = 3
                    viewModel.changedIds.setValue(it.category)
                }
                3 -> {
                    it.priority = 2
                    viewModel.changedIds.setValue(it.category)
                }
            }
        }
    } else {
        viewModel.finishConnect(dialog, false)
    }
}
