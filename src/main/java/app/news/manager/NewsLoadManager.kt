/*
 * Picks a news source from the current request config and sends load and cache requests to it.
 * getSourceType reads the config state, getLoader turns that number into a loader, and loadNews
 * does either a keyword or a default load, then caches and logs page 1. The loader is looked up
 * again on each call, so the load and cache calls in loadNews each read the state afresh. One
 * instance is made lazily and shared through getInstance.
 */
package app.news.manager

import support.text.StringDecoder as TextCodec
import app.logging2.info
import app.media.model.ApiResult
import app.news.ad.click.News360Impl
import app.news.ad.click.NewsBaiduImpl
import app.news.source.NewsDataSource
import app.sheet.model.RequestConfig
import app.sheet.model.SessionInfo
import app.ui.tabs.FragmentTagHolder
import support.text.StringDecoder as ByteUtil

class NewsLoadManager private constructor() {
    fun getLoader(): NewsDataSource {
        // Type 1 picks the Baidu loader; 0, which is the fallback when there is no config, or any
        // other value picks the 360 loader.
        return if (getSourceType() == 1) {
            NewsBaiduImpl.getInstance()
        } else {
            News360Impl.getInstance()
        }
    }

    suspend fun loadNews(keyword: String?, page: Int): ApiResult<out List<SessionInfo>?> {
        val result = if (keyword != null) {
            getLoader().loadNews(keyword, page)
        } else {
            getLoader().loadDefaultNews(page)
        }
        // A null keyword falls back to a decoded key, so default news also gets a cache entry.
        val cacheKey = keyword ?: ByteUtil.decode(byteArrayOf(), 168)
        // Only the first page is cached
        if (page == 1) {
            val success = getLoader().cacheNews(cacheKey, result.data)
            FragmentTagHolder.TAG.info(
                TextCodec.decode(byteArrayOf(), 116),
                TextCodec.decode(byteArrayOf(), 168) + success
            )
        }
        return result
    }

    fun getSourceType(): Int {
        // Gives 0 when there is no current config or resolveState yields null.
        return RequestConfig.getInstance().current()?.resolveState() ?: 0
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still share one
         * instance.
         */
        private val instance = lazy { NewsLoadManager() }

        init {
            // Decoded at class load; the results are not used
            ByteUtil.decode(byteArrayOf(), 198)
            ByteUtil.decode(byteArrayOf(), 167)
        }

        fun getInstance(): NewsLoadManager = instance.value
    }
}
