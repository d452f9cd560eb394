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
            viewModel.changedIds.o000OO(it.id)
        }
    }

    val hotSharing = viewModel.wifiRepository.hotSharingSettings
    if (hotSharing.connect(wifiInfo, password)) {
        viewModel.entries()?.forEach {
            when (it.type) {
                1, 2 -> {
                    it.priority = 3
                    viewModel.changedIds.o000OO(it.id)
                }
                3 -> {
                    it.priority = 2
                    viewModel.changedIds.o000OO(it.id)
                }
            }
        }
    } else {
        viewModel.connectFinish(dialog, false)
    }
}
