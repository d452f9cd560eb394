/*
 * Removes the network's connection through the repository and signals finish only when the removal
 * returns true.
 */
package app.wifi.detail

import app.network.receiver.WifiInfo2

val removeConnectLambda: suspend (WifiDetailViewModel, WifiInfo2) -> Unit = { viewModel, params ->
    val result = viewModel.repository.hotSharingSettings.removeConnect(params)
    if (result){
        viewModel.finishEvent.value = true
    }
}
