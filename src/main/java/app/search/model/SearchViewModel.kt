/*
 * Supplies hot search words and opens search results for the search screen. fetchHotwords reads a
 * cached JSON list of top words and, when that copy is missing or stale, asks HotspotService
 * instead. It saves non-empty network results back to the cache and falls back to the cached list
 * when the network gives nothing. hotwords reduces the list held in hotwordsData to its first
 * entry. search records the query in searchHistory, dispatches an event, then shows a
 * SearchResultFragment in the hosting SearchPageActivity.
 */
package app.search.model

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.anim.filter.PageStatus
import app.cache.store.CacheStoreHolder
import app.console.report.EventDispatcher
import app.core.data.remote.model.state.Resource
import app.core.data.ResourceLiveData
import app.core.page.BasePage
import app.core.viewmodel.BaseViewModel
import app.hotspot.api.HotspotData
import app.hotspot.api.HotspotService
import app.hotspot.api.TopWord
import app.search.SearchPageActivity
import com.vellafen.module.dazibao.ui.search.SearchResultFragment
import common.json.JsonUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class SearchViewModel : BaseViewModel() {

    companion object {
        init {
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 206)
        }
    }

    val hotwordsData = ResourceLiveData<List<SearchQuery>>()
    /**
     * A null value, a failure, or a success with a null or empty list all become an Error holding
     * an empty SearchQuery; only a non-empty success yields its first query.
     */
    val hotwords: LiveData<Resource<SearchQuery>> = Transformations.map(hotwordsData) { res ->
        when {
            res == null -> Resource.Error("", SearchQuery())
            res.isSuccess && !res.data.isNullOrEmpty() -> Resource.Success(res.data!!.first())
            res.isLoading -> Resource.Loading(SearchQuery())
            else -> Resource.Error("", SearchQuery())
        }
    }
    val searchHistory = MutableLiveData<CharSequence>()

    val pageStatus: PageStatus
        get() = PageStatus.create(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 255))

    suspend fun fetchHotwords(): List<SearchQuery> {
        val key = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 60)
        val cacheStore = CacheStoreHolder.instance()
        val file = withContext(cacheStore.dispatcher) { cacheStore.find(key) }
        // The pair's second value means "needs refresh": true when no cache file exists or the
        // file is stale.
        val localData: Pair<List<TopWord>?, Boolean> = if (file != null) {
            // abs also treats a timestamp more than an hour in the future as stale; for example, a
            // file written 90 minutes ago gives 5,400,000 ms, over 3,600,000, so it is refreshed.
            val isExpired = abs(System.currentTimeMillis() - file.time) > TimeUnit.HOURS.toMillis(1L)  // 过期1小时
            Pair(JsonUtils.fromJsonList(file.json, TopWord::class.java), isExpired)
        } else {
            Pair(null, true)
        }
        var list: List<TopWord>? = localData.first
        // 本地未过期，直接读取本地数据
        if (localData.second) {
            // 请求网络获取数据
            var requestFailed = false
            // Any exception from the request or its result parsing sets the page error and skips
            // both the empty-result message and the cache save.
            try {
                list = HotspotService.service.fetchHotspot().awaitFirst().result<HotspotData>()?.topwords
            } catch (e: Exception) {
                pageStatus.setError(e, o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 244))
                list = emptyList()
                requestFailed = true
            }
            if (!requestFailed) {
                if (list.isNullOrEmpty()) {
                    pageStatus.showMessage(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 28))
                    list = emptyList()
                } else {
                    // Copying into a val lets the launched coroutine capture a fixed non-null
                    // list; the save runs separately, so this function can return before it
                    // finishes.
                    val topwords = list
                    viewModelScope.launch {
                        // 保存到缓存
                        val store = CacheStoreHolder.instance()
                        val json = JsonUtils.gson().toJson(topwords)
                        withContext(store.dispatcher) { store.save(key, json) }
                    }
                }
            }
            // 网络数据为空时退回本地数据
            if (list.isNullOrEmpty()) {
                list = localData.first
            }
        }
        // This is reached only with no cache file and no usable network data, giving an empty
        // result.
        if (list == null) {
            return emptyList()
        }
        return list.map { SearchQuery(it.keyword) }
    }

    /**
     * 搜索
     * @param query 搜索内容
     */
    fun search(query: String, page: BasePage) {
        // LiveData.value must be set on the main thread.
        searchHistory.value = query
        // A null page skips everything below; any other BasePage that is not a SearchPageActivity
        // makes this cast throw.
        val activity = page as SearchPageActivity?
        if (activity != null) {
            val key = query.ifEmpty { null } ?: oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 186)
            val params = o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOooo(byteArrayOf(), 160, key)
            params.put(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 62), key)
            o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.o0oOooOo(byteArrayOf(), 190, EventDispatcher, params)
            val bundle = Bundle()
            bundle.putString(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 216), query)
            val fragment: Fragment = SearchResultFragment()
            fragment.arguments = bundle
            activity.showFragment(fragment)
        }
    }
}
