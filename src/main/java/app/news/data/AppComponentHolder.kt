package app.news.data

import app.media.model.ApiResult
import app.news.manager.NewsLoadManager
import app.sheet.model.SessionInfo

/** The news list's data: pages from the source [NewsLoadManager] chooses, and the first page that source cached. */
class AppComponentHolder {
    suspend fun loadNews(key: String?, page: Int): ApiResult<out List<SessionInfo>?> =
        NewsLoadManager.getInstance().loadNews(key, page)

    suspend fun cachedNews(key: String): List<SessionInfo>? =
        NewsLoadManager.getInstance().getLoader().getCachedNews(key)
}
