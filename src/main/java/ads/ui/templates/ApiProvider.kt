/*
 * Holds the shared network client and related state for the news feed. On first use of api, a
 * Retrofit client is built with 10-second call and write timeouts, Gson parsing and io-scheduler
 * calls. Full-body HTTP logging is added when the debug flag is on. While the object initialises,
 * it subscribes to ErrorLogAction on the io scheduler. Each non-empty article list from that
 * source is logged and appended to logEntries, and errors are logged with their message.
 */
package ads.ui.templates

import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import android.app.Application
import com.tz.gg.zz.nfs.DefaultDiskKvFactory
import com.base.core.common.app.holder.ComponentHolder
import com.base.core.common.util.cache.TimedCache
import app.console.report.DebugFlag
import app.console.report.DeviceInfo
import com.app.main.news.log.NewsLog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy

object ApiProvider {

    val tag: String

    /**
     * Returns the object itself, so code using instance and code using ApiProvider directly share
     * one state.
     */
    val instance: ApiProvider get() = this

    interface ApiService {
        fun fetchSettings(): Observable<List<Tab>>

        fun fetchPages(
            page: Int,
            size: Int,
        ): Observable<List<Article>>
    }

    /**
     * Article lists kept in arrival order; LinkedList is not thread-safe, so both adds shown here
     * and in ListSaveAction lock on this list, and readers must lock it too.
     */
    val logEntries = LinkedList<List<Article>>()

    /**
     * Built once on first access and cached by lazy, so DebugFlag is checked only then; enabling
     * it later adds no logging.
     */
    val api: NewsApi by lazy {
        val httpBuilder = OkHttpClient.Builder()
            .callTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)

        if (DebugFlag.instance.isEnabled()) {
            httpBuilder.addInterceptor(HttpLoggingInterceptor(HttpLogger()).also { it.level = HttpLoggingInterceptor.Level.BODY })
        }

        val bs = byteArrayOf()
        for (i1 in 25 downTo 1) {
            bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
        }
        bs[0] = (127 xor bs[0].toInt()).toByte()
        // Calls from NewsApi subscribe on the io scheduler by default, so callers need no
        // subscribeOn of their own.
        Retrofit.Builder()
            .baseUrl(String(bs, Charsets.UTF_8))
            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpBuilder.build())
            .build().create(NewsApi::class.java)
    }

    /**
     * Both are read from device information on every access; a null channel gives an empty string.
     */
    val accessToken: String get() = DeviceInfo.instance.channel ?: ""
    val refreshToken: String get() = DeviceInfo.appSecret

    /**
     * Kept as a Lazy object, so callers use kvStoreLazy.value; the application is fetched from
     * ComponentHolder only on first access, which must come after that component is ready.
     */
    val kvStoreLazy = lazy {
        val application: Application = ComponentHolder.baseAppComponent.application()
        DefaultDiskKvFactory(application).kvLazy.value as KvStore
    }

    init {
        AtomicReference<Any?>()
        // The returned Disposable is not kept, so this subscription lasts until the source
        // completes or fails.
        val observable = io.reactivex.rxjava3.core.Observable.create(ErrorLogAction.instance)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        // arguments: onError, onComplete (left at default), onNext, default mask
        observable.subscribeBy(onError = { exception: Throwable ->
            val logger = NewsLog.instance.logger()
            val bs = byteArrayOf()
            for (i1 in 23 downTo 1) {
                bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
            }
            bs[0] = (241 xor bs[0].toInt()).toByte()
            logger.info(buildString {
                append(String(bs, Charsets.UTF_8))
                append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(57, 98), 25))
                append(exception.message)
                append(']')
            })
        }, onNext = { entities: List<Article> ->
            if (entities.isNotEmpty()) {
                val logger = NewsLog.instance.logger()
                val bs = byteArrayOf()
                for (i1 in 23 downTo 1) {
                    bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
                }
                bs[0] = (241 xor bs[0].toInt()).toByte()
                logger.info(buildString {
                    append(String(bs, Charsets.UTF_8))
                    append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 114))
                    append(entities.size)
                    append(']')
                })
                // Locks the same monitor as ListSaveAction, since this callback runs on an io
                // thread.
                synchronized(logEntries) {
                    logEntries.add(entities)
                }
            }
        })

        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (166 xor bs[0].toInt()).toByte()
        tag = String(bs, Charsets.UTF_8)
    }

    /**
     * Assigned after the init block, because Kotlin runs initialisers and init blocks in source
     * order, so init code must not read it; entries expire after 600000 ms.
     */
    val memoryCache = TimedCache<List<Tab>>(TimeUnit.MINUTES.toMillis(10))
}
