/*
 * Sends JSON bodies by POST with OkHttp, wrapped in an RxJava Single so the blocking call runs
 * only when subscribed, on whatever scheduler the subscriber picks; one Service is built lazily
 * and shared.
 */
package com.base.lib.core.net.http.api

import app.core.base.infra.tools.http.HttpClientFactory
import com.base.lib.core.net.http.HttpResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The game server's API over OkHttp. */
object ApiClient {

    class Service(private val client: OkHttpClient) {
        /** POSTs [json] to [url]; the answer comes as an [HttpResponse]. */
        fun postJson(url: String, json: String): Single<HttpResponse> = Single.fromCallable {
            val request = Request.Builder()
                .url(url)
                .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
            // execute() blocks and use closes the response; a missing body becomes an empty
            // string, and a non-2xx code still succeeds, so only I/O errors fail the Single.
            client.newCall(request).execute().use { response ->
                HttpResponse(response.code, response.body?.string() ?: "")
            }
        }
    }

    private val service by lazy { Service(HttpClientFactory.create(true, false)) }

    @JvmStatic
    fun service(): Service = service
}
