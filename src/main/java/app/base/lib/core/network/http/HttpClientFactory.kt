package app.base.lib.core.network.http

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The app's OkHttp client factory under this package's name, with the hook a service's Retrofit builder passes. */
object HttpClientFactory {
    /** Sees each service's Retrofit builder before it is built; none by default. */
    var retrofitHook: RetrofitHook? = null

    @JvmStatic
    fun create(retryOnFailure: Boolean, logBodies: Boolean): OkHttpClient =
        app.core.base.infra.tools.http.HttpClientFactory.create(retryOnFailure, logBodies)

    /** Called with a service's interface and its Retrofit builder. */
    interface RetrofitHook {
        fun onCreate(service: Class<*>, builder: Retrofit.Builder)
    }
}
