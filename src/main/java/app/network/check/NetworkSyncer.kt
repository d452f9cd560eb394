/*
 * Records a sync timestamp, releases a pending callback and job, and computes a retry delay from
 * connectivity and a stored value. Unless forced, sync requires the ad registry to have a config
 * and the cached last update time to be set and non-negative, returning false otherwise. On
 * success it writes the current time to MMKV, delivers true to pendingCallback, then clears it and
 * cancels pendingJob. One shared instance is created lazily on first access.
 */
package app.network.check

import app.base.common.core.di.AppComponentHolder
import app.config.online.RemoteConfigCache
import app.storage.mmkv.MmkvStore
import app.fragment.util.Logger
import app.ads.core.manager.AdRegistry
import androidx.core.util.Consumer
import support.text.StringDecoder as ByteDecoder
import app.util.format.message.LogFormatter as Formatter2
import support.text.StringDecoder as ByteUtil
import kotlinx.coroutines.Job

class NetworkSyncer {

    /**
     * Receives true on the next successful sync and is then cleared, so each assignment fires at
     * most once.
     */
    @JvmField
    var pendingCallback: Consumer<Boolean>? = null

    /**
     * Cancelled and cleared on a successful sync.
     */
    @JvmField
    var pendingJob: Job? = null

    fun sync(source: String, force: Boolean = false): Boolean {
        val tag = ByteUtil.decode(byteArrayOf(), 237)
        val builder = StringBuilder()
        Formatter2.append(byteArrayOf(), 42, builder, source)
        Logger.logError(tag, builder.append(ByteUtil.decode(byteArrayOf(), 25)).append(force).toString())

        // 非强制同步时，需等配置就绪后才继续
        if (!force) {
            val manager = AdRegistry.getInstance()
            val configManager = manager.getConfig()
            if (configManager == null) {
                Logger.logError(ByteUtil.decode(byteArrayOf(), 81), ByteDecoder.decode(byteArrayOf(), 107))
                return false
            }
            // 最近更新时间必须存在且不为负
            val lastUpdate = RemoteConfigCache.lastUpdateTime.currentValue()
            if (lastUpdate == null || lastUpdate < 0) {
                Logger.logError(
                    ByteUtil.decode(byteArrayOf(), 166),
                    ByteDecoder.decode(byteArrayOf(), 136) + lastUpdate + ByteUtil.decode(byteArrayOf(), 98)
                )
                return false
            }
        }

        Logger.logError(ByteUtil.decode(byteArrayOf(), 54), ByteDecoder.decode(byteArrayOf(), 172))

        val store = MmkvStore.getInstance()
        store.mmkv.encode(ByteDecoder.decode(byteArrayOf(), 79), System.currentTimeMillis())
        pendingCallback?.accept(true)
        pendingCallback = null
        pendingJob?.cancel()
        pendingJob = null

        return true
    }


    /**
     * Returns 0 when no network is detected, including when the connectivity lookup throws;
     * otherwise 10000 if the stored long is below 1000 (a missing key reads as 0), else 3000.
     * Example: stored 500 gives 10000, stored 2000 gives 3000.
     */
    fun getSyncDelay(): Long {
        val ctx = AppComponentHolder.baseAppComponent.context
        var connected = false
        try {
            val cm = ctx.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
            // From API 29 only cellular, Wi-Fi or Ethernet transports count as connected; older
            // versions use the NetworkInfo connected flag.
            connected = if (android.os.Build.VERSION.SDK_INT >= 29) {
                val net = cm.getActiveNetwork()
                val caps = cm.getNetworkCapabilities(net)
                caps != null && (caps.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) || caps.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                @Suppress("DEPRECATION")
                val info = cm.activeNetworkInfo
                info != null && info.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!connected) return 0L
        val storedValue = MmkvStore.getInstance().mmkv.decodeLong(ByteUtil.decode(byteArrayOf(), 6), 0L)
        return if (storedValue < 1000L) 10_000L else 3_000L
    }

    companion object {
        @JvmField
        val syncerLazy: Lazy<NetworkSyncer> = lazy { NetworkSyncer() }

        /**
         * Reads through the single lazy holder, so every access returns the same instance.
         */
        val instance: NetworkSyncer get() = syncerLazy.value

        init {
            ByteDecoder.decode(byteArrayOf(), 136)
        }
    }
}
