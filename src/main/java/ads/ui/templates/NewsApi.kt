/*
 * Retrofit declarations for three GET endpoints that return RxJava Observables: an article feed, a
 * tab list, and messages for a channel type. All three take the lsn, appVer, pid, cha and appid
 * query parameters. The two msgApi calls fix vgtype in their path, and Retrofit appends the
 * declared queries after it.
 */
package ads.ui.templates

import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApi {
    @GET("qihooApi/v4")
    fun fetchFeed(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): io.reactivex.rxjava3.core.Observable<FeedResponse<List<Article>>>

    @GET("msgApi/v4?vgtype=getTab")
    fun fetchTabs(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): io.reactivex.rxjava3.core.Observable<TabResponse<List<TabItem>>>

    /**
     * This returns the same FeedResponse of Articles as fetchFeed, so one response handler can
     * serve both calls.
     */
    @GET("msgApi/v4?vgtype=getMsg")
    fun fetchMessages(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("ctype") channelType: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): io.reactivex.rxjava3.core.Observable<FeedResponse<List<Article>>>
}
