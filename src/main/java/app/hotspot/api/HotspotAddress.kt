package app.hotspot.api

import app.base.lib.core.network.http.HttpClientFactory
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit

/**
 * Where the hot words are read: the real host by default; a run or a test sets [local] to its own
 * server's address (http://127.0.0.1:PORT/) before the first request, and the requests go there instead.
 */
object HotspotAddress {
    @JvmStatic
    var local: String? = null
        set(value) {
            field = value
            HttpClientFactory.retrofitHook = value?.let { LocalServerHook(it.toHttpUrl()) }
        }

    /** The base address the hot-word service is built with. */
    @JvmStatic
    fun baseUrl(given: String): String = local ?: given

    /** Sends the hot-word service's requests to [server], keeping their paths. */
    private class LocalServerHook(private val server: HttpUrl) : HttpClientFactory.RetrofitHook {
        override fun onCreate(service: Class<*>, builder: Retrofit.Builder) {
            if (service != HotspotApi::class.java) return
            val client = HttpClientFactory.create(true, true).newBuilder()
                .addInterceptor { chain ->
                    val request = chain.request()
                    val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
                    chain.proceed(request.newBuilder().url(url).build())
                }
                .build()
            builder.client(client)
        }
    }
}
