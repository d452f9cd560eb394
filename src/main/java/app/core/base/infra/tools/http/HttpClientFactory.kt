package app.core.base.infra.tools.http

import android.util.Log
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/** Makes the OkHttp clients of the app's services; they share one dispatcher. */
object HttpClientFactory {
    private val dispatcher by lazy { Dispatcher() }

    /**
     * A client with the usual timeouts. [retryOnFailure]: retry on connection failure;
     * [logBodies]: log each request and response with its body.
     */
    @JvmStatic
    fun create(retryOnFailure: Boolean, logBodies: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .dispatcher(dispatcher)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(retryOnFailure)
        if (logBodies) {
            val logging = HttpLoggingInterceptor { message -> Log.d("HttpClient", message) }
            logging.setLevel(HttpLoggingInterceptor.Level.BODY)
            builder.addInterceptor(logging)
        }
        return builder.build()
    }
}
