/*
 * Supplies article lists and tab settings as RxJava Observables by calling the API client with app
 * values from AppProxy and tokens from ApiProvider. Articles are requested for the category fixed
 * at construction, while settings come from an in-memory cache when one is present.
 */
package ads.ui.templates

import app.console.report.AppProxy
import io.reactivex.rxjava3.core.Observable

/**
 * Data source for fetching remote news feed from the API.
 */
class RemoteFeedSource(private val category: String) : ApiProvider.ApiService {

    /**
     * A response with no data or no result list is emitted as an empty list rather than an error.
     */
    override fun fetchPages(page: Int, pageSize: Int): Observable<List<Article>> =
        ApiProvider.instance.api
            .fetchMessages(
                AppProxy.instance.appKey,
                AppProxy.instance.channelName,
                category,
                ApiProvider.instance.refreshToken,
                ApiProvider.instance.accessToken,
                AppProxy.instance.appId
            )
            .map { it.getData()?.getRes() ?: emptyList() }

    override fun fetchSettings(): Observable<List<ApiResult>> {
        // Serve the cached settings when present instead of asking the API
        val cached = ApiProvider.memoryCache.get()
        if (cached != null) {
            return Observable.just(cached)
        }
        // On a cache miss the tabs are requested with the same credentials but no category, and
        // this method does not store the result in memoryCache.
        return ApiProvider.instance.api
            .fetchTabs(
                AppProxy.instance.appKey,
                AppProxy.instance.channelName,
                ApiProvider.instance.refreshToken,
                ApiProvider.instance.accessToken,
                AppProxy.instance.appId
            )
            .map { it.getData() ?: emptyList() }
    }
}
