package app.network.client

import okhttp3.ResponseBody
import oooOOOoO.o0OOOoo.ooOOo
import retrofit2.http.GET
import retrofit2.http.Url

interface DynamicUrlApi {
    @GET  // 完全动态URL
    fun fetchUrl(@Url url: String): ooOOo<ResponseBody>
}
