/*
 * Loads a numeric setting once from a remote endpoint, caches it, and hands it out through a
 * callback and a LiveData. fetchValue answers from cachedValue when it is nonzero. Otherwise it
 * subscribes a request on a background pool and parses the reply into BaseAdAdapter. It then
 * converts value, min and max to floats, keeping fallbacks when a field is absent or unparsable,
 * and derives scale from the reply's precision. updateSelectedOption separately picks between
 * defaultOption and null, based on StatsReporter.model.
 */
package app.award.model

import app.ads.parse.JsonResponseParser
import app.anim.fly.StatsReporter
import app.lib.core.base.di.holder.AppComponentHolder
import app.anim.filter.LoggerFactory
import app.anim.filter.LoggerFactory.AdLogger
import app.net.api.ApiClient
import support.text.StringDecoder
import com.google.gson.Gson
import com.mc.cpyr.lib_common.game.bank.Decimal
import io.reactivex.rxjava3.disposables.CompositeDisposable
import reactive.stream.api.scheduling.pools.WorkerPools
import androidx.lifecycle.MutableLiveData
import support.text.StringDecoder as TextDecoder

class PrecisionConfigPresenter {
    val gson: Gson = AppComponentHolder.baseAppComponent.gson()

    var selectedOption: RewardCalculator? = null
    var defaultOption: RewardCalculator? = null

    // 默认值以及精度处理
    var defaultValue: Float = 0f
    /**
     * Zero doubles as "not loaded yet", so a fetched value of exactly 0 triggers a new request on
     * every fetchValue call.
     */
    var cachedValue: Float = 0f
    /**
     * Multiplier set by applyDecimalScale; Decimal ordinals 0 to 3 give 1, 10, 100 or 1000.
     */
    var scale: Float = 0f
    /**
     * Kept at 100 unless the reply carries a parsable minimum; maxScale follows the same rule.
     */
    var minScale: Float = 100f
    var maxScale: Float = 100f
    var precision: Decimal = Decimal.THREE_DECIMAL
    /**
     * Owns the request subscription; if it is null, fetchValue neither requests nor ever calls
     * back.
     */
    var dataStore: CompositeDisposable? = CompositeDisposable()
    val valueSubject = MutableLiveData<Float>()

    // 获取配置接口
    fun fetchValue(callback: (Float) -> Unit) {
        if (cachedValue != 0f) {
            callback(cachedValue)
            return
        }
        // The subscriber has no observeOn, so the callback and field writes happen on the
        // background worker thread.
        dataStore?.let { store ->
            val url = TextDecoder.decode(byteArrayOf(), 243)
            val request = ApiClient.getInstance().request(url).map(JsonResponseParser<String, BaseAdAdapter>(url, BaseAdAdapter::class.java))

            store.add(
                request.subscribeOn(WorkerPools.background())
                    .subscribe({ response ->
                        val config = response as BaseAdAdapter?
                        if (config != null) {
                            // For example, "2.5" gives 2.5f, a null value gives defaultValue, and
                            // "abc" throws NumberFormatException, which is logged before falling
                            // back to defaultValue.
                            cachedValue = try {
                                config.value?.toFloat() ?: defaultValue
                            } catch (e: Exception) {
                                getReporter().log(StringDecoder.decode(byteArrayOf(), 31) + e.message)
                                defaultValue
                            }

                            // 设置精度
                            val dec = Decimal.values().firstOrNull { it.unit == config.precision } ?: Decimal.THREE_DECIMAL
                            // A precision matching no Decimal unit has already fallen back to
                            // THREE_DECIMAL before this call.
                            applyDecimalScale(this, dec)
                            minScale = try {
                                config.minValue?.toFloat() ?: minScale
                            } catch (e: Exception) {
                                getReporter().log(TextDecoder.decode(byteArrayOf(), 83) + e.message)
                                minScale
                            }

                            maxScale = try {
                                config.maxValue?.toFloat() ?: maxScale
                            } catch (e: Exception) {
                                getReporter().log(StringDecoder.decode(byteArrayOf(), 199) + e.message)
                                maxScale
                            }

                            // postValue is used because this runs off the main thread.
                            valueSubject.postValue(cachedValue)
                            getReporter().log(StringDecoder.decode(byteArrayOf(), 85) + cachedValue)

                            callback(cachedValue)
                        } else {
                            // A null parsed reply is treated like a failure and falls back to
                            // defaultValue.
                            cachedValue = defaultValue
                            callback(cachedValue)
                        }
                    }, { error ->
                        getReporter().error(TextDecoder.decode(byteArrayOf(), 186) + (error as Throwable).message)
                        // On request or parse error, defaultValue is cached, so later calls skip
                        // the network unless defaultValue is 0.
                        cachedValue = defaultValue
                        callback(cachedValue)
                    })
            )
        }
    }

    // 工具：日志器
    fun getReporter(): AdLogger = LoggerFactory.getLogger(TextDecoder.decode(byteArrayOf(), 226))

    // 公开方法：更新选项
    fun updateSelectedOption(): RewardCalculator? {
        // Ordinals 0 to 4 copy defaultOption, 5 clears it, and any other ordinal leaves the
        // previous selection unchanged.
        when (StatsReporter.model.ordinal) {
            0, 1, 2, 3, 4 -> selectedOption = defaultOption
            5 -> selectedOption = null
        }
        return selectedOption
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 21)
        }

        @JvmStatic
        fun applyDecimalScale(o: PrecisionConfigPresenter, decimal: Decimal) {
            // Decimal ordinals above 3 throw instead of producing a scale.
            o.scale = when (decimal.ordinal) {
                0 -> 1f
                1 -> 10f
                2 -> 100f
                3 -> 1000f
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
