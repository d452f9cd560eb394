/*
 * Keeps an in-memory copy of one source's tab list and the news of its first tab, and refreshes it
 * on a background coroutine. load starts refreshCache on the IO dispatcher unless a refresh is
 * marked as running, then passes the callback whether fresh news was cached. refreshCache uses the
 * source type and a stored timestamp to decide whether to refetch, then calls cacheTab before
 * cache because cache needs the first tab's id. The cached lists are reused only while
 * lastChannelId matches the requested channel.
 */
package app.news.manager

import app.logging2.info
import app.logging2.warn
import androidx.core.util.Consumer
import app.sheet.model.LabelPair
import app.sheet.model.SessionInfo
import app.storage.files.Preferences
import app.ui.tabs.FragmentRegistry
import app.ui.tabs.FragmentTagHolder
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewsCacheManager {

    /**
     * Set while refreshCache runs; load returns early while it is true, and that call's callback
     * is never invoked.
     */
    private val loading = AtomicBoolean(false)
    /**
     * Updated only after a refresh fetched non-empty tabs and news, so after a failed refresh the
     * next call refetches.
     */
    private var lastChannelId = -1
    private var cachedTabs: List<LabelPair>? = null
    private var cachedKey: String? = null
    private var cachedNews: List<SessionInfo>? = null

    private suspend fun refreshCache(): Boolean {
        FragmentTagHolder.logger.info(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 219),
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 206))
        this.loading.set(true)
        var cached = false
        val channelId = NewsLoadManager.instance.sourceType
        // Milliseconds since the stored last refresh; with no stored time the default 0 makes this
        // the whole current epoch time, which forces a reload. Example: stored 1000, now 61000
        // gives 60000, which reloads when the refresh interval is 60000 because the test is >=.
        val dis: Long = Date().time - Preferences.instance.getPrefs().getLong(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 152), 0L
        )
        val refresh: Long = FragmentRegistry.instance.timeoutMillis
        // Reload only when the source changed or the cached data is older than the refresh interval
        if (channelId != lastChannelId || dis >= refresh) {
            lastChannelId = -1 // the kept tabs and news are stale too: fetch them again
            val list = cacheTab(channelId)

            if (list.isNullOrEmpty()) {
                FragmentTagHolder.logger.warn(
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 111),
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 200))
            } else {
                // The second value of the first tab is used as the tab id for loading news.
                val list2 = cache(channelId, list.get(0).second)
                // If the news is empty, lastChannelId stays -1 and the timestamp is not written,
                // so the next load tries again.
                if (!list2.isNullOrEmpty()) {
                    lastChannelId = channelId
                    Preferences.instance.put(
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 120),
                        Date().time
                    )
                    cached = true
                }
            }
        } else {
            FragmentTagHolder.logger.warn(
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 119),
                o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOO0Ooo(byteArrayOf(), 11,
                    StringBuilder()
                        .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 202)).append(dis)
                        .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 148)).append(refresh)))
        }

        loading.set(false)
        FragmentTagHolder.logger.info(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 75),
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 235) + cached)
        return cached
    }

    private suspend fun cacheTab(channelId: Int): List<LabelPair>? {
        // Kept tabs are returned only when lastChannelId equals channelId; a null or empty fetch
        // result is returned but does not replace the kept list.
        val labelPairList = if (channelId == lastChannelId) cachedTabs else null
        if (labelPairList != null) {
            return labelPairList
        }
        val result = NewsLoadManager.instance.loader.loadTabs(0)
        val data = result.data

        if (!data.isNullOrEmpty()) {
            cachedTabs = data
        }
        return data
    }

    private suspend fun cache(channelId: Int, tabId: String?): List<SessionInfo>? {
        // Same reuse rule as cacheTab; the kept news does not depend on tabId, only on the channel
        // match.
        val cachedNews = if (channelId == lastChannelId) this.cachedNews else null
        if (cachedNews != null) {
            return cachedNews
        }
        val result = NewsLoadManager.instance.loadNews(tabId, 1)
        val data = result.data

        if (!data.isNullOrEmpty()) {
            // The tab id that the kept news came from; it is written only here.
            cachedKey = tabId
            this.cachedNews = data
        }
        return data
    }

    fun load(callback: Consumer<Boolean>?) {
        if (loading.get()) {
            FragmentTagHolder.logger.info(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 153),
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 111))
            return
        }
        // The callback runs on this IO coroutine's background thread, not on the caller's thread.
        GlobalScope.launch(Dispatchers.IO) {
            val result = refreshCache()
            callback?.accept(result)
        }
    }

    companion object {
        /**
         * One shared instance, created on first access.
         */
        val instance: NewsCacheManager by lazy {
            NewsCacheManager()
        }
    }
}
