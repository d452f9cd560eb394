package app.ads.gate

import app.anim.filter.LoggerFactory
import app.core.base.infra.tools.http.HttpClientFactory
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Request

/**
 * State of the one-time connect report that [ConnectingCoroutine] sends: whether it runs, its log, and the
 * store keeping whether it went through and how often it was tried (at most [maxAttempts] times).
 */
internal object ConnectingViewModel {
    val stateHolder = lazy { LoggerFactory.getLogger(ConnectingViewModel::class.java.simpleName) }
    val binding = lazy { MMKV.defaultMMKV() }

    const val flagKey = "connect_done"
    const val countKey = "connect_count"
    const val maxAttempts = 3

    /** The report server's address; it is not in the source, so the request fails. */
    const val url = ""

    @Volatile
    var isConnecting = false

    class ConnectResponse(val code: Int)

    /** Starts the report unless one is running. */
    fun connect() {
        if (isConnecting) return
        isConnecting = true
        GlobalScope.launch(Dispatchers.IO) { ConnectingCoroutine().run() }
    }
}

/** Sends the connect report once more (counting the attempt); null when it fails. */
internal fun connectRequest(): ConnectingViewModel.ConnectResponse? {
    val store = ConnectingViewModel.binding.value
    store.encode(ConnectingViewModel.countKey, store.getInt(ConnectingViewModel.countKey, 0) + 1)
    return try {
        val request = Request.Builder().url(ConnectingViewModel.url).build()
        HttpClientFactory.create(true, false).newCall(request).execute().use { ConnectingViewModel.ConnectResponse(it.code) }
    } catch (e: Exception) {
        null
    }
}
