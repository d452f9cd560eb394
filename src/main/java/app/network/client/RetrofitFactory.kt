/*
 * Builds Retrofit service proxies, each backed by a new OkHttpClient that shares one lazily
 * created Dispatcher with every other client made here. Each client connects directly without a
 * proxy, uses a 10 MB disk cache, adds a header ending in the SDK level, logs full bodies through
 * HttpLogger, and then hands its builder to the caller's hook. Retrofit then gets an RxJava3
 * adapter on the io scheduler, a Gson converter and an AppComponentHolder adapter.
 */
package app.network.client

import android.os.Build
import androidx.core.util.Consumer
import app.network.client.adapter.AppComponentHolder
import app.storage.files.AppHolder
import support.text.StringDecoder as ByteStringDecoder
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import support.holder.TypedHolder
import support.text.StringDecoder as EncodedStrings
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit

object RetrofitFactory {
    init {
        TypedHolder<Any>()
    }

    /**
     * The Dispatcher is created on first use and then shared, so requests from every client count
     * against one set of concurrency limits.
     */
    val dispatcherLazy: Lazy<Dispatcher> =
        lazy(object : () -> Dispatcher {
            override fun invoke(): Dispatcher {
                return Dispatcher()
            }
        })

    class HeaderInterceptor(@JvmField val headerValue: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // An empty value passes the request on unchanged. The value createService builds
            // always ends in the SDK level and ';', so it is never empty there.
            return if (headerValue.isNotEmpty()) {
                val req = request.newBuilder()
                    .header(ByteStringDecoder.decode(byteArrayOf(), 211), headerValue)
                    .method(request.method, request.body)
                    .build()
                chain.proceed(req)
            } else {
                chain.proceed(request)
            }
        }
    }

    // 不使用任何代理
    class NoProxySelector : ProxySelector() {
        /**
         * Every URI maps to NO_PROXY, so connections ignore the system proxy settings.
         */
        override fun select(uri: URI?): List<Proxy> {
            return listOf(Proxy.NO_PROXY)
        }

        override fun connectFailed(uri: URI?, address: SocketAddress?, e: IOException?) {
        }
    }

    fun <T> createService(
        url: String,
        clazz: Class<T>,
        ext: Consumer<OkHttpClient.Builder>? = null,
    ): T {
        val builder = OkHttpClient.Builder()
        builder.apply {
            // 全局只用一个基础 Dispatcher
            dispatcher(dispatcherLazy.value)
            // 统一忽略系统代理
            proxySelector(NoProxySelector())
            // 本地缓存（10MB）
            val cacheFile =
                File(AppHolder.context.cacheDir, EncodedStrings.decode(byteArrayOf(), 81))
            // 10 * 1024 * 1024L is 10,485,760 bytes; the L makes the product a Long.
            cache(Cache(cacheFile, 10 * 1024 * 1024L))
            // 请求头

            val headerValue = "${ByteStringDecoder.decode(byteArrayOf(), 132)}${Build.VERSION.SDK_INT};"
            addInterceptor(HeaderInterceptor(headerValue))

            // 超时+自动重试
            connectTimeout(10, TimeUnit.SECONDS)
            // Connecting may take 10 seconds, while writes and reads may each take up to 300
            // seconds.
            writeTimeout(5 * 60, TimeUnit.SECONDS)
            readTimeout(5 * 60, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            // 日志拦截器
            val loggingInterceptor = HttpLoggingInterceptor(HttpLogger())
            // BODY level logs request and response lines, headers and full bodies.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            // Interceptors run in the order they are added, so the logger sees the request after
            // HeaderInterceptor has set the header.
            addInterceptor(loggingInterceptor)
            // The caller's hook runs last, so it can override any setting made above.
            ext?.accept(this)
        }
        val build = builder.build()
        // Retrofit tries call adapter factories in the order they are registered, so return types
        // that RxJava3 supports are handled before AppComponentHolder sees them.
        val retrofit = Retrofit.Builder()
            .client(build)
            .baseUrl(url)
            .addCallAdapterFactory(
                retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io())
            )
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(AppComponentHolder(null))
            .build()
        // Each call builds a new client and a new Retrofit, so services are not cached.
        return retrofit.create(clazz)
    }
}
