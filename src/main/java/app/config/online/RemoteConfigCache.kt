/*
 * Holds the current online config in a Binder and fills it either from an HTTP fetch or from a
 * config pushed through a MessageCenter channel. A fetch goes through a lazily built Retrofit
 * service, and each successful result passes through storeState. storeState writes the state and
 * its update time together under the object's lock and then calls ConnectingViewModel.connect. The
 * readers values and state take the same lock and fall back to emptyState, so callers never see a
 * null config.
 */
package app.config.online

import app.ads.gate.ConnectingViewModel
import app.config.online.gson.ConfigFieldNamingStrategy
import app.config.online.interceptor.ConfigRequestInterceptor
import app.sdk.ads.interceptor.DecryptingInterceptor
import app.core.base.infra.messaging.push.MessageCenter
import app.core.base.infra.tools.http.HttpClientFactory
import app.anim.filter.LoggerFactory
import support.text.StringDecoder as ByteStringDecoder
import com.google.gson.Gson
import common.binding.Binder
import support.text.StringDecoder as ByteUtil
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import shared.json.convert.JsonConverter

object RemoteConfigCache {
    val instance: RemoteConfigCache get() = this
    val config: OnlineConfigData get() = state


    private val baseUrl: String =
        ByteStringDecoder.decode(byteArrayOf(), 95)

    /**
     * Initial value of stateHolder and the fallback that state returns whenever the holder's value
     * is null.
     */
    internal val emptyState = OnlineConfigData()
    val stateHolder = Binder(emptyState)
    /**
     * Set by every storeState and by LastTimePref.
     */
    val lastUpdateTime = Binder<Long>()

    /** The loggers of the fetch steps. */
    val storage: LoggerFactory.AdLogger get() = logger()
    val debugLog: LoggerFactory.AdLogger get() = logger()

    /** A fetch that ended without a config marks its time here, so that those waiting on an update go on. */
    val lastTimePref: LastTimePref get() = LastTimePref

    object LastTimePref {
        fun updateLastTimeKey(time: Long) {
            lastUpdateTime.value = time
        }
    }

    /**
     * 45 minutes, that is 2,700,000 ms; update uses it as the allowed age of a pushed message's
     * timestamp, in either direction.
     */
    private val cacheTtl: Long by lazy {
        TimeUnit.MINUTES.toMillis(45)
    }

    /**
     * Built on the first requestRefresh. OkHttp runs the interceptors in the order added, so
     * ConfigRequestInterceptor sees the request first, and DecryptingInterceptor sees the response
     * before it does.
     */
    private val service: OnlineConfigApi by lazy {
        val client: OkHttpClient = HttpClientFactory.create(true, true)
            .newBuilder()
            .addInterceptor(ConfigRequestInterceptor())
            .addInterceptor(DecryptingInterceptor())
            .build()
        val gson = Gson().newBuilder()
            .setFieldNamingStrategy(ConfigFieldNamingStrategy())
            .create()
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
            .create(OnlineConfigApi::class.java)
    }

    init {
        ByteUtil.decode(byteArrayOf(), 95)
    }

    private fun requestRefresh() {
        // Runs on GlobalScope's default dispatcher. A fetched config goes to ErrorLogConsumer
        // before it is stored; any Exception goes to ErrorMapper, and the current state stays
        // unchanged.
        GlobalScope.launch {
            try {
                storeState(service.fetchConfig().also { ErrorLogConsumer.accept(it) })
            } catch (e: Exception) {
                ErrorMapper(e)
            }
        }
    }

    internal fun storeState(state: OnlineConfigData) {
        // State and time change together under the same lock that values and state read under, so
        // a locked reader never sees one without the other.
        synchronized(this) {
            stateHolder.value = state
            lastUpdateTime.value = System.currentTimeMillis()
        }
        // Called after the lock is released, once per stored config.
        ConnectingViewModel.connect()
    }

    /**
     * Returns an empty string both when there are no params and when the key is absent.
     */
    fun getString(key: String): String {
        val v = values
        return v?.get(key) ?: ""
    }

    val values: Map<String, String>?
        get() = synchronized(this) { stateHolder.value?.params }

    val state: OnlineConfigData
        get() = synchronized(this) { stateHolder.value ?: emptyState }

    fun logger() = LoggerFactory.getLogger(ByteStringDecoder.decode(byteArrayOf(), 47))

    /**
     * Pushed configs on this channel are used only while the current state is not valid, and only
     * when the payload decodes to a valid OnlineConfigData; other messages are logged and dropped.
     */
    fun subscribe() {
        logger().info(ByteUtil.decode(byteArrayOf(), 140))
        MessageCenter.channel()
            .observe(ByteUtil.decode(byteArrayOf(), 20))
            .onErrorComplete()
            .subscribeBy(
                onError = { e ->
                    logger().error(e, ByteStringDecoder.decode(byteArrayOf(), 221))
                },
                onComplete = {
                    logger().warn(ByteStringDecoder.decode(byteArrayOf(), 163))
                },
                onNext = { message ->
                    if (!state.isValid) {
                        val decoded = JsonConverter.fromJson(message.payload, OnlineConfigData::class.java)
                        if (decoded != null && decoded.isValid) {
                            GlobalScope.launch(Dispatchers.Main) { OnlineConfigCoroutine(decoded)(this) }
                            logger().info(ByteStringDecoder.decode(byteArrayOf(), 173))
                        } else {
                            logger().warn(ByteUtil.decode(byteArrayOf(), 226))
                        }
                    } else {
                        logger().warn(ByteStringDecoder.decode(byteArrayOf(), 187))
                    }
                }
            )
    }

    internal var refreshJob: Disposable? = null

    /**
     * With a live refreshJob, a non-forced call returns here; a forced call disposes the job,
     * clears the field and fetches at once. A non-forced call with no live job listens for a
     * pushed config first.
     */
    fun update(force: Boolean) {
        val job = refreshJob
        if (job != null && !job.isDisposed) {
            logger().info(ByteStringDecoder.decode(byteArrayOf(), 72))

            if (!force) {
                return
            }
        }

        if (force) {
            refreshJob?.dispose()
            refreshJob = null
        }

        if (force) {
            requestRefresh()
        } else {
            MessageCenter.channel()
                .observe(ByteStringDecoder.decode(byteArrayOf(), 247))
                .onErrorComplete()
                .subscribeBy(
                    onError = {},
                    onComplete = { requestRefresh() },
                    onNext = { message ->
                        // A recent, valid pushed config is applied directly; anything else triggers a full refresh.
                        var applied = false
                        if (abs(message.timestamp - System.currentTimeMillis()) < cacheTtl && !state.isValid) {
                            val decoded = JsonConverter.fromJson(message.payload, OnlineConfigData::class.java)
                            if (decoded != null && decoded.isValid) {
                                GlobalScope.launch(Dispatchers.Main) { ConfigUpdateLambda(decoded)(this) }
                                logger().info(ByteStringDecoder.decode(byteArrayOf(), 3))
                                applied = true
                            }
                        }
                        if (!applied) {
                            requestRefresh()
                        }
                    }
                )
        }
    }

    /** Undoes the chained XOR masking from [lastIndex] down, then unmasks the first byte with [key]. */
    private fun ByteArray.xorDecode(key: Int, lastIndex: Int = size - 1): String {
        // Descending order matters because each byte is unmasked with its still-masked
        // predecessor; for example, masked [0x05, 0x03] with key 0x01 becomes [0x05, 0x06] here
        // and then [0x04, 0x06].
        for (i in lastIndex downTo 1) {
            this[i] = (this[i].toInt() xor this[i - 1].toInt()).toByte()
        }
        this[0] = (this[0].toInt() xor key).toByte()
        return String(this, Charsets.UTF_8)
    }

}
