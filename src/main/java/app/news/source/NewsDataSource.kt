package app.news.source

import app.media.model.ApiResult
import app.sheet.model.LabelPair
import app.sheet.model.SessionInfo

/**
 * A news source (360 API or Baidu content union). Each source names its operations in its own way:
 * it overrides one name of each pair and the other name forwards to it.
 */
interface NewsDataSource {
    suspend fun loadNews(label: String, page: Int): ApiResult<out List<SessionInfo>?>

    suspend fun loadDefaultNews(page: Int): ApiResult<out List<SessionInfo>?> = loadSingleNews(page)
    suspend fun loadSingleNews(page: Int): ApiResult<out List<SessionInfo>?> = loadDefaultNews(page)

    suspend fun loadTabs(mode: Int): ApiResult<List<LabelPair>> = loadNewsTab(mode)
    suspend fun loadNewsTab(page: Int): ApiResult<List<LabelPair>> = getNewsChannels(page)
    suspend fun getNewsChannels(mode: Int): ApiResult<List<LabelPair>> = loadNewsTab(mode)

    suspend fun cacheNews(key: String, data: List<SessionInfo>?): Boolean = saveNews(key, data)
    suspend fun saveNews(dir: String, news: List<SessionInfo>?): Boolean = cacheNews(dir, news)

    suspend fun getCachedNews(key: String): List<SessionInfo>? = loadCachedNews(key)
    suspend fun loadCachedNews(dir: String): List<SessionInfo>? = getCachedNews(dir)
}
