/*
 * Loads numbered pages of one category from the repository in a coroutine and posts each result,
 * plus a loading flag, to live data the hot page observes. The page counter moves forward only on
 * success, so a failed further page is asked for again at the same number.
 */
package app.news.hot

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.ApiViewModel
import app.media.model.ApiResult
import app.news.data.AppComponentHolder
import app.sheet.model.LifecycleListener
import app.sheet.model.SessionInfo

/** The hot list: pages of category [categoryId] from the current news source; [listData] gets each page. */
class HotNewsViewModel(private val repository: AppComponentHolder) : ApiViewModel() {
    var categoryId: String = ""
    var tabName: String = ""
    var lifecycleListener: LifecycleListener? = null

    val listData = MutableLiveData<ApiResult<out List<SessionInfo>?>>()
    val loading = MutableLiveData<Boolean>()

    /** Whether the last page posted to [listData] was a first page. */
    var refreshed = true
        private set
    private var page = 1

    fun loadPage(isRefresh: Boolean) {
        loading.value = true
        launch {
            // A refresh asks for page 1; otherwise it asks for the page after the last successful
            // one.
            val next = if (isRefresh) 1 else page + 1
            val result = try {
                repository.loadNews(categoryId, next)
            } catch (e: Exception) {
                // An exception becomes a result carrying its message instead of escaping the
                // coroutine.
                ApiResult(1, e.message)
            }
            if (result.isSuccess) page = next
            refreshed = isRefresh
            listData.postValue(result)
            loading.postValue(false)
        }
    }
}

class HotNewsViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HotNewsViewModel(AppComponentHolder()) as T
}
