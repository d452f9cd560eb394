/*
 * Holds the state behind the network-check screen. When it is created, it reads the current
 * connection once from NetworkData and publishes an ApiResult to connectState. It also exposes
 * items and lets a coroutine suspend until adLoadEnd becomes true.
 */
package app.networkcheck.ui

import androidx.lifecycle.MutableLiveData
import app.media.model.ApiResult
import com.app.sceneslib.data.ScenesRepository
import app.config.model2.StringPair
import app.network.receiver.NetworkData
import com.app.ui.mvvm.base.BaseViewModel
import com.vellafen.sceneslib.manager.network.ConnectInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class NetworkCheckViewModel(val repository: ScenesRepository) : BaseViewModel() {
    val items: MutableLiveData<List<StringPair>> =
        MutableLiveData<List<StringPair>>()
    val connectState: MutableLiveData<ApiResult<ConnectInfo>> =
        MutableLiveData<ApiResult<ConnectInfo>>()
    /**
     * Polled by waitAdLoadEnd; this class never sets it to true.
     */
    var adLoadEnd: Boolean = false

    init {
        val connectInfo: ConnectInfo? =
            NetworkData.connectedWifi.connectInfoState.value
        // Code 0 when connected over Wi-Fi, 1 otherwise
        val state: ApiResult<ConnectInfo> =
            if (connectInfo != null) {
                if (connectInfo.networkType === ConnectInfo.NetworkType.WIFI) {
                    ApiResult(0, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 138), connectInfo)
                } else {
                    ApiResult(1, o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 106))
                }
            } else {
                // No connection gets the same code 1 as a non-Wi-Fi one, but no ConnectInfo is
                // attached.
                ApiResult(1, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 117))
            }
        // Assigning value must happen on the main thread, so the view model has to be created
        // there.
        connectState.value = state
    }

    // Polls every 100 ms until the ad has finished loading; false if the timeout elapses first
    suspend fun waitAdLoadEnd(timeout: Long): Boolean {
        val result = withTimeoutOrNull(timeout) {
            while (!adLoadEnd) {
                delay(100)
            }
            true
        }

        // For example, with a timeout of 250 and the flag set at 150 ms, the check at about 200 ms
        // returns true; if the flag is never set, the result is false after 250 ms.
        return result ?: false
    }
}
