/*
 * After a connection reports success, checks that the device's current connection is Wi-Fi with
 * the requested SSID and reports the result to the dialog. A mismatch is recorded as an
 * authentication error and finished as failed. A match is recorded as connected and finished as
 * successful.
 */
package app.wifi.connecting

import support.text.StringDecoder as ByteStringDecoder
import app.network.receiver.WifiInfo2
import app.toast.ToastUtil
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.NetworkState
import system.DebugLog

/**
 * 验证连接的wifi
 */
internal class VerifyConnectWifiLambda(private val viewModel: ConnectingViewModel,  private val wifiInfo2: WifiInfo2, private val connectState: ConnectingDialogFragment) : suspend () -> Unit {

    override suspend fun invoke() {
        val connectInfo = viewModel.wifiRepository.hotSharingSettings.getConnectInfo()
        DebugLog.log(
            ByteStringDecoder.decode(byteArrayOf(), 147),
            ByteStringDecoder.decode(byteArrayOf(), 144) + connectInfo.ssid + ByteStringDecoder.decode(byteArrayOf(), 145) + wifiInfo2.ssid
        )
        // Either a network type other than Wi-Fi or a different SSID fails the check. SSIDs must
        // match as exact strings.
        if (connectInfo.networkType != ConnectInfo.NetworkType.WIFI || connectInfo.ssid != wifiInfo2.ssid) {
            ToastUtil.showToast(ByteStringDecoder.decode(byteArrayOf(), 179))
            connectState.updateConnectState(NetworkState.ERROR_AUTHENTICATING.ordinal)
            viewModel.finishConnect(
                connectState, false
            )
        } else {
            ToastUtil.showToast(ByteStringDecoder.decode(byteArrayOf(), 35))

            connectState.updateConnectState(NetworkState.CONNECTED.ordinal)
            viewModel.finishConnect(
                connectState, true
            )
        }
    }

}
