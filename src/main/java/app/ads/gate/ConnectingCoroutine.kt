/*
 * Runs a one-time connect report. It stops early, in this order, when remote config turns it off,
 * when a persisted finished flag is set, or when the stored attempt count has reached maxAttempts.
 * Otherwise it sends the request on the IO dispatcher and, on code 200, saves the finished flag so
 * later runs return early. The flag and count share ConnectingViewModel's binding store. Every
 * path clears isConnecting before returning.
 */
package app.ads.gate

import support.text.StringDecoder as ByteDecoder
import app.config.online.RemoteConfigCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import support.text.StringDecoder

internal class ConnectingCoroutine {
    private val viewModel = ConnectingViewModel

    suspend fun run() {
        val config = RemoteConfigCache.instance.state
        val connectConfig = config?.connectConfig

        // A missing config or connectConfig defaults to true, so the report goes ahead.
        val isConnect = connectConfig?.hasReport ?: true
        if (!isConnect) {
            viewModel.stateHolder.value.debug(StringDecoder.decode(byteArrayOf(),70))
            viewModel.isConnecting = false
            return
        }

        val mmkv = viewModel.binding.value
        val finished = mmkv.getBoolean(viewModel.flagKey, false)

        if (finished) {
            viewModel.isConnecting = false
            viewModel.stateHolder.value.log(StringDecoder.decode(byteArrayOf(),212))
            return
        }

        val attempts = mmkv.getInt(viewModel.countKey, 0)
        val limit = viewModel.maxAttempts
        // Example: with maxAttempts 3 and a stored count of 3, it returns without making a
        // request.
        if (attempts >= limit) {
            viewModel.isConnecting = false
            viewModel.stateHolder.value.log(StringDecoder.decode(byteArrayOf(),87))
            return
        }

        val result = withContext(Dispatchers.IO) {
            connectRequest()
        } as ConnectingViewModel.ConnectResponse?

        if (result != null && result.code == 200) {
            viewModel.stateHolder.value.log(StringDecoder.decode(byteArrayOf(),37))
            // commit writes synchronously, so the flag is saved before isConnecting is cleared.
            viewModel.binding.value.putBoolean(viewModel.flagKey, true).commit()
        } else {
            // A null result also lands here, and the logged text then ends with "null".
            viewModel.stateHolder.value.error(ByteDecoder.decode(byteArrayOf(),116) + result)
        }
        viewModel.isConnecting = false
    }
}
