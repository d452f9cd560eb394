package app.news.list.refresh

import androidx.lifecycle.MutableLiveData
import app.base.ApiViewModel
import app.media.model.ApiResult
import app.news.data.AppComponentHolder
import app.sheet.model.SessionInfo
import support.text.StringDecoder

/**
 * One news list: [resultLiveData] gets each first page (or, when the source fails, what its cache holds),
 * [listLiveData] each further page.
 */
class NewsSingleViewModel(private val repository: AppComponentHolder) : ApiViewModel() {

    val resultLiveData = MutableLiveData<ApiResult<out List<SessionInfo>?>>()
    val listLiveData = MutableLiveData<ApiResult<out List<SessionInfo>?>>()

    private var page = 1
    private val shown = HashSet<String>()

    fun loadNews(refresh: Boolean, key: String?) {
        launch {
            val next = if (refresh) 1 else page + 1
            var result = repository.loadNews(key, next)
            if (refresh && !result.isSuccess) {
                // The same cache key the load manager files the first page under.
                val cached = repository.cachedNews(key ?: StringDecoder.decode(byteArrayOf(), 168))
                if (!cached.isNullOrEmpty()) result = ApiResult(0, result.message, cached)
            }
            if (result.isSuccess) page = next
            (if (refresh) resultLiveData else listLiveData).postValue(result)
        }
    }

    /** The items to show from [list]: a refresh starts over, a further page drops the items already shown. */
    fun update(refresh: Boolean, list: List<SessionInfo>): List<SessionInfo> {
        if (refresh) shown.clear()
        return list.filter { item -> item.extra.let { it == null || shown.add(it) } }
    }
}
