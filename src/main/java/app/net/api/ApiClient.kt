package app.net.api

import app.core.base.infra.tools.http.HttpClientFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request

/** Fetches text from the app's server over OkHttp, off the main thread. */
class ApiClient private constructor(private val client: OkHttpClient) {

    /** The OkHttp client, for callers that make their own calls (the resource downloader). */
    val httpClient: OkHttpClient? get() = client

    /** GETs [url]; emits the response body. */
    fun request(url: String): Observable<String> = Observable.fromCallable {
        val request = Request.Builder().url(url).get().build()
        client.newCall(request).execute().use { response -> response.body?.string() ?: "" }
    }.subscribeOn(Schedulers.io())

    companion object {
        private val holder by lazy { ApiClient(HttpClientFactory.create(true, false)) }

        @JvmStatic
        fun getInstance(): ApiClient = holder
    }
}
