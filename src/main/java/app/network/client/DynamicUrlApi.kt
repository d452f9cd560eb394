/*
 * Retrofit API whose one GET call takes its full target URL each time and returns the raw response
 * body as a Deferred.
 */
package app.network.client

import okhttp3.ResponseBody
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface DynamicUrlApi {
    @GET  // 完全动态URL
    fun fetchUrl(@Url url: String): Deferred<ResponseBody>
}
