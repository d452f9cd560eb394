/*
 * Declares three Retrofit GET endpoints for news categories, news items and messages, each
 * returning a Call that the caller must execute or enqueue. All of them send the query parameters
 * lsn, appVer, pid, cha and appid. Messages add ctype. Categories come wrapped in HttpResponse,
 * the other two in HttpResponseWarp.
 */
package app.news.api

import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApi {
    @GET("msgApi/v4?vgtype=getTab")
    fun fetchNewsCategories(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Call<HttpResponse<List<NewsCate>>>

    @GET("qihooApi/v4")
    fun fetchNews(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Call<HttpResponseWarp<List<News>>>

    @GET("msgApi/v4?vgtype=getMsg")
    fun fetchMessages(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("ctype") ctype: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Call<HttpResponseWarp<List<News>>>
}
