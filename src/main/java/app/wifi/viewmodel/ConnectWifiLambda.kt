/*
 * Suspending action that asks the repository's hot-sharing settings to remove the given connect
 * info, then writes the returned result to the debug log.
 */
package app.wifi.viewmodel

import support.text.StringDecoder as ByteDecoder
import app.network.receiver.WifiInfo2 as WifiEntity
import system.DebugLog

class ConnectWifiLambda(
    private val viewModel: WifiViewModel,
    private val connectInfo: WifiEntity
) {
    suspend operator fun invoke() {
        val result = viewModel.repository.hotSharingSettings.removeConnect(connectInfo)
        DebugLog.log(ByteDecoder.decode(byteArrayOf(), 46), oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 61) + result)
    }
}
