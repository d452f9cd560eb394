/*
 * Fetches news items through the Baidu mobads NativeCPUManager and serves them behind the
 * NewsDataSource interface, together with fixed channel lists and a small in-memory cache.
 * loadNews checks the news config first, then builds a request and suspends until the SDK listener
 * delivers a result. loadDefaultNews calls loadNews with the channel held in the companion config
 * pair. cacheNews and getCachedNews share the companion listCache, and both do nothing when
 * caching is switched off in NewsConfigManager. Creating an instance turns on two SDK permission
 * settings before any request is made.
 */
package app.news.ad.click

import app.core.api.news.ad.listener.CpuNativeListener
import app.core.api.news.data.model.NewsDataSource
import app.core.base.news.config.NewsConfigManager
import app.sheet.model.LabelPair
import app.sheet.model.SessionInfo
import app.media.model.ApiResult
import app.core.base.util.AppContext
import app.core.base.util.Prefs
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.common.settings.font.FontSizeManager

class NewsBaiduImpl : NewsDataSource {
    companion object {
        /**
         * The first access builds the single instance, which also runs the permission init block
         * below; later accesses reuse it.
         */
        val instanceProvider: Lazy<NewsBaiduImpl> = lazy {
            NewsBaiduImpl()
        }

        /**
         * Its value is the channel string that loadDefaultNews passes to loadNews.
         */
        val config = LabelPair(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 188),
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 226)
        )
        /**
         * Entries hold weak references, so a cached list can be garbage-collected; getCachedNews
         * then returns null for that key. The map lives in the companion, so every instance shares
         * it.
         */
        val listCache = HashMap<String, WeakReference<List<SessionInfo>>>()

        init {
            // Decoded at class load; the value is not used
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 129)
        }
    }

    /**
     * Runs on each construction, so the settings are in place before the first loadNews.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    /**
     * Runs on the IO dispatcher. Each config failure returns code 1 with a message, and the
     * success value comes only from the SDK listener.
     */
    override suspend fun loadNews(channel: String, count: Int): ApiResult<List<SessionInfo>> = withContext(Dispatchers.IO) {
        val config = NewsConfigManager.getInstance().getNewsConfig()
            ?: return@withContext ApiResult(1, o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 215))
        if (!config.isEnabled(1)) {
            return@withContext ApiResult(1, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 245))
        }
        // The config's appId is what NativeCPUManager receives, and a blank one stops the request
        // before any SDK object is created.
        val channelId = config.appId
        if (channelId.isEmpty()) {
            return@withContext ApiResult(1, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 3))
        }
        // Non-numeric channels fall back to channel 1022
        val channelNumber = channel.toIntOrNull() ?: 1022
        // The coroutine stays suspended until the listener calls cont.resume with whatever
        // ApiResult, possibly null, the SDK hands over. Resuming a second time would throw, so the
        // listener must fire once per request.
        val result = suspendCoroutine<ApiResult<List<SessionInfo>>?> { cont ->
            val cpuNewsManager = NativeCPUManager(
                AppContext.getContext(),
                channelId,
                CpuNativeListener { cont.resume(it) }
            )
            val requestParameters = CPUAdRequest.Builder()
            requestParameters.setDownloadAppConfirmPolicy(1)

            // A stored user id is reused; otherwise a 16-character one is created and saved
            var newUserId = Prefs.getString(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 206))
            if (newUserId.isEmpty()) {
                // Takes the first 16 characters of the random UUID text after the replace.
                newUserId = UUID.randomUUID().toString()
                    .replace(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 212), "")
                    .substring(0, 16)
                Prefs.putString(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 193), newUserId)
            }
            requestParameters.setCustomUserId(newUserId)

            // The app's font setting picks the landing-page size: 0 gives REGULAR, 1 LARGE, 2
            // EXTRA_LARGE, and any other value, such as 5 or -1, falls back to REGULAR.
            requestParameters.setLpFontSize(
                when (FontSizeManager.getInstance().getFontSize()) {
                    0 -> CpuLpFontSize.REGULAR
                    1 -> CpuLpFontSize.LARGE
                    2 -> CpuLpFontSize.EXTRA_LARGE
                    else -> CpuLpFontSize.REGULAR
                }
            )
            // The parameters have to be attached before loadAd starts the request, or the request
            // goes out without the user id and font size.
            cpuNewsManager.setRequestParameter(requestParameters.build())
            // Ten seconds, in milliseconds.
            cpuNewsManager.setRequestTimeoutMillis(10000)
            // Example: channel "abc" with count 10 asks the SDK for 10 items on channel 1022.
            cpuNewsManager.loadAd(count, channelNumber, true)
        }
        // A null result from the listener becomes a code 1 failure, so callers never receive null.
        result ?: ApiResult(1, o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 187))
    }

    /**
     * Returns null in three cases: caching is off, the key was never stored, or the list has been
     * collected.
     */
    override suspend fun getCachedNews(key: String): List<SessionInfo>? {
        return if (NewsConfigManager.getInstance().cacheEnabled) {
            listCache[key]?.get()
        } else null
    }

    override suspend fun loadDefaultNews(count: Int): ApiResult<List<SessionInfo>> {
        // The default feed goes through the same checks and request as any other channel.
        return loadNews(config.value, count)
    }

    /**
     * Mode 0 builds 12 pairs and mode 2 builds 8. Any other mode leaves the list empty.
     */
    override suspend fun getNewsChannels(mode: Int): ApiResult<List<LabelPair>> {
        val list: MutableList<LabelPair> = mutableListOf()
        when (mode) {
            0 -> {
                list.add(LabelPair(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 112),
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 212)))
                list.add(LabelPair(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 111),
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 164)))
                list.add(LabelPair(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 97),
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 10)))
                list.add(LabelPair(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 171),
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 142)))
                list.add(LabelPair(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 226),
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 197)))
                list.add(LabelPair(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 213),
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 101)))
                list.add(LabelPair(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 184),
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 152)))
                list.add(LabelPair(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 23),
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 190)))
                list.add(LabelPair(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 250),
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 218)))
                list.add(LabelPair(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 114),
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 101)))
                list.add(LabelPair(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 18),
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 39)))
                list.add(LabelPair(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 210),
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 175)))
            }
            2 -> {
                list.add(LabelPair(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 235),
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 4)))
                list.add(LabelPair(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 67),
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 213)))
                list.add(LabelPair(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 249),
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 89)))
                list.add(LabelPair(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 221),
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 26)))
                list.add(LabelPair(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 26),
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 52)))
                list.add(LabelPair(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 142),
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 0)))
                list.add(LabelPair(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 16),
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 67)))
                list.add(LabelPair(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 107),
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 213)))
            }
            else -> {}
        }
        // Code 0 is returned for every mode, including ones that produce an empty list.
        return ApiResult(0, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 138), list)
    }

    /**
     * Returns false without touching the map when caching is off or data is null. Storing under a
     * key that already exists replaces the earlier entry.
     */
    override suspend fun cacheNews(key: String, data: List<SessionInfo>?): Boolean {
        return if (NewsConfigManager.getInstance().cacheEnabled
            && data != null
        ) {
            listCache.put(key, WeakReference(data))
            true
        } else {
            false
        }
    }
}
