/*
 * Runs as a suspend lambda that reports connection progress once per second and, once timeout
 * milliseconds have passed, marks the dialog as timed out and finishes the connection as failed.
 * Only cancelling its coroutine stops it sooner.
 */
package app.wifi.connecting

import support.text.StringDecoder as ByteStringDecoder
import app.toast.ToastUtil
import com.vellafen.sceneslib.manager.network.NetworkState
import kotlinx.coroutines.delay
import system.DebugLog

/**
 * 连接超时
 */
internal class ConnectTimeoutLambda(private val viewModel: ConnectingViewModel, private val timeout: Long, private val connectState: ConnectingDialogFragment) : suspend () -> Unit {

    override suspend fun invoke() {
        val start = System.currentTimeMillis()
        delay(1000)
        var current = System.currentTimeMillis() - start
        while (current < timeout) {
            // Progress is elapsed time as a percentage of timeout: with timeout 10000 and current
            // 3002 it is 30.02.
            viewModel.progress.setValue(
                current * 100f / timeout
            )
            delay(1000)
            current = System.currentTimeMillis() - start
        }
        DebugLog.log(ByteStringDecoder.decode(byteArrayOf(), 124), ByteStringDecoder.decode(byteArrayOf(), 98))
        ToastUtil.showToast(ByteStringDecoder.decode(byteArrayOf(), 33))
        // The state is passed as the enum's ordinal, not as the enum.
        connectState.updateConnectState(NetworkState.ERROR_TIMEOUT.ordinal)
        viewModel.finishConnect(
            connectState, false
        )
    }
}
