package app.news.api

import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.o0oO0O00_2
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
    ): o0oO0O00_2<HttpResponse<List<NewsCate>>>

    @GET("qihooApi/v4")
    fun fetchNews(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): o0oO0O00_2<HttpResponseWarp<List<News>>>

    @GET("msgApi/v4?vgtype=getMsg")
    fun fetchMessages(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("ctype") ctype: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): o0oO0O00_2<HttpResponseWarp<List<News>>>
}
