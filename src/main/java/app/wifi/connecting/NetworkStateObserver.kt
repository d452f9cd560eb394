/*
 * Reacts to connection status updates for the connecting dialog, acting only on statuses that
 * report connected. A CONNECTED state launches a check that the joined network is the one
 * requested. An authentication error shows a toast, records the error state, restarts the connect
 * attempt through the main view model and ends the current attempt as failed. Other states are
 * ignored.
 */
package app.wifi.connecting

import androidx.lifecycle.Observer
import support.text.StringDecoder as ByteStringDecoder
import app.core.ui.ext.launchTask
import app.network.receiver.ConnectionStatus
import app.network.receiver.WifiInfo2
import app.toast.ToastUtil
import app.wifi.viewmodel.ConnectWifiLambda
import app.wifi.viewmodel.WifiViewModel
import com.vellafen.sceneslib.manager.network.NetworkState
import system.DebugLog

/**
 * 监听连接状态，连接成功时校验wifi，密码错误时重新连接
 */
class NetworkStateObserver<T>(
    private val stateLiveData: ConnectingDialogFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        // The unchecked cast throws ClassCastException if the observer is attached to data that is
        // not a ConnectionStatus.
        val connectionStatus = t as ConnectionStatus
        if (connectionStatus.connected) {
            DebugLog.log(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 152),
                ByteStringDecoder.decode(byteArrayOf(), 238) + connectionStatus
            )
            when (connectionStatus.state) {
                NetworkState.CONNECTED -> {
                    val viewModel = stateLiveData.dialogViewModel
                    // The !! throws if the holder yields null, so connection parameters must be
                    // stored before a CONNECTED status arrives.
                    val params = stateLiveData.connectionHolder.value.get()!!
                    (viewModel).launchTask { VerifyConnectWifiLambda(viewModel, params, stateLiveData)() }
                }
                NetworkState.ERROR_AUTHENTICATING -> {
                    ToastUtil.showToast(ByteStringDecoder.decode(byteArrayOf(), 83))

                    stateLiveData.updateConnectState(connectionStatus.state.ordinal)
                    val mainViewModel =
                        (stateLiveData.mainViewModel)
                    val currentWifiPKg = stateLiveData.connectionHolder.value.run {
                        get()!! as WifiInfo2
                    }
                    with(mainViewModel) {
                        DebugLog.log(ByteStringDecoder.decode(byteArrayOf(), 9), ByteStringDecoder.decode(byteArrayOf(), 249))
                        // this@with hands the main view model, not the observer, to the retry
                        // lambda.
                        launchTask { ConnectWifiLambda(this@with, currentWifiPKg)() }
                    }
                    // The current attempt is finished as failed right after the retry is launched,
                    // within the same callback.
                    stateLiveData.dialogViewModel
                        .finishConnect(stateLiveData, false)
                }
                else -> {

                }
            }
        }
    }
}
