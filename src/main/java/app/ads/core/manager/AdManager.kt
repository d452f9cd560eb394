/*
 * Routes ad loading, requesting, availability checks and display through a lazily created
 * singleton that forwards each call to the AdManagerScope held as its DataStore value. The load
 * variants build an AdConfig and funnel into showAd, wrapping a container or activity as a
 * placement where needed. With no value held, the methods log and fail softly: booleans come back
 * false, and requestAd and showAd first hand the consumer an AdStatus.ERROR slot key.
 */
package app.ads.core.manager

import android.app.Activity
import android.view.ViewGroup
import androidx.core.util.Consumer
import app.ads.core.sdk.manager.config.AdExtra
import app.ad.model.AdSlotKey
import app.ad.entry.AdConfig
import app.ui.host.ActivityHost
import app.ui.host.ViewGroupHost
import app.ads.core.sdk.manager.placement.AdPlacement
import app.ads.core.sdk.manager.placement.AdSessionHandle
import app.ads.core.store.DataStore
import support.text.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.LifecycleOwner
import support.text.StringDecoder as StringCodec

/**
 * 广告管理器单例实例
 *
 */
class AdManager private constructor() : DataStore<AdManagerScope>() , AdManagerScope {

    companion object {
        /**
         * Created on first access under lazy's default synchronized mode, so every accessor
         * returns the same object.
         */
        private val INSTANCE by lazy { AdManager() }
        val instance: AdManager get() = INSTANCE
        /**
         * JvmName gives Java callers a distinct name, avoiding a clash with the getInstance getter
         * generated for the instance property.
         */
        @JvmName("obtainInstance") fun getInstance(): AdManager = INSTANCE

        init {
            StringCodec.decode(byteArrayOf(), 212)
        }
    }


    /**
     * Forwards to the held value; without one, it logs and reports false rather than throwing.
     */
    override fun setEnabled(enabled: Boolean): Boolean {
        return value?.setEnabled(enabled)?:run {
            AdLog.info(StringDecoder.decode(byteArrayOf(), 131), StringDecoder.decode(byteArrayOf(), 146))
            false
        }
    }


    /**
     * 加载广告
     * @param adId
     * @param placement
     * @param callback
     * @return
     */
    fun loadAdWithListener(adId: String, placement: AdPlacement, callback: LifecycleOwner,
                    resultConsumer :Consumer<AdConfig>, loadListener: Consumer<AdSlotKey<AdConfig>>,
    ): AdSessionHandle? {
        // resultConsumer receives the config before showAd runs, so any fields it sets are in
        // place when display starts.
        val adConfig = AdConfig(adId, callback)
        //可以自定义配置等加载其他属性
        resultConsumer.accept(adConfig)
        return showAd(adConfig, placement, loadListener)
    }

    /**
     * 加载广告
     * @param adId: 广告ID
     * @param placement: 广告位置
     * @param callback: 广告回调接口
     * @param extra 可选的广告额外配置参数
     * @param width 广告宽度，默认320
     * @param height 广告高度，默认0
     * @param consumer 广告槽位回调
     * @return 返回广告会话句柄
     */
    fun loadAdSized(
        adId: String,
        placement: AdPlacement,
        callback: LifecycleOwner? = null,
        extra: AdExtra? = null,
        width: Int = 320,
        height: Int = 0,
        consumer: Consumer<AdSlotKey<AdConfig>>
    ): AdSessionHandle? {
        val adConfig = AdConfig(adId, callback, extra)
        adConfig.retryCount = width
        adConfig.priority = height

        return showAd(adConfig, placement, consumer)
    }

    /**
     * 加载广告 到指定容器中
     * @param adId
     * @param parent
     * @param callback
     * @return
     */
    fun loadAdInto(
        adId: String, parent: ViewGroup, callback: LifecycleOwner, consumer: Consumer<AdSlotKey<AdConfig>>
    ): AdSessionHandle? {

        val adConfig = AdConfig(adId, callback)

        // Wrapping the container as a ViewGroupHost lets it share the showAd path with the other
        // loaders.
        return showAd(adConfig, ViewGroupHost(parent), consumer)
    }


    /**
     * 加载广告 到 activity中
     * @param adId
     * @param activity
     * @param callback
     * @return
     */
    fun loadAdForActivity(
        adId: String, activity: Activity, callback: LifecycleOwner, consumer: Consumer<AdSlotKey<AdConfig>>
    ): AdSessionHandle? {
        val adConfig = AdConfig(adId, callback)

        // Same path as loadAdInto, with the activity wrapped as an ActivityHost placement.
        return showAd(adConfig, ActivityHost(activity), consumer)
    }


    /**
     * 通过广告id请求广告
     * @param adId
     * @param callback
     * @return
     */
    override fun requestAd(adId: String, callback: Consumer<AdSlotKey<AdConfig>>): Boolean {
        AdLog.info(StringCodec.decode(byteArrayOf(), 250), StringDecoder.decode(byteArrayOf(), 247) + adId)

        // Copied to a local so the null check smart-casts and the call below uses the instance
        // that was checked.
        val ads = value
        if (ads ==null){
            // No caller config exists on this path, so the error key carries a fresh AdConfig with
            // only the id; the callback fires synchronously and false means no request was made.
            val slotKey = AdSlotKey(AdConfig(adId), AdStatus.ERROR, StringCodec.decode(byteArrayOf(), 37))
            callback.accept(slotKey)
            return false
        }
        return ads.requestAd(adId, callback)
    }


    /**
     * 请求广告
     * @param adId
     * @return
     */
    fun requestAdByName(adId: String): Boolean {
        // ProgressObserver becomes the callback, so every result, including the no-value error, is
        // delivered there.
        return requestAd(adId, ProgressObserver)
    }

    /**
     * An unset manager reports every ad as unavailable.
     */
    override fun isAdAvailable(adId: String): Boolean {
        return value?.isAdAvailable(adId )?:run {
            AdLog.info(StringDecoder.decode(byteArrayOf(), 113), StringCodec.decode(byteArrayOf(), 165))
            false
        }
    }

    /**
     * 展示广告
     * @param placement 广告位置
     * @param extra 广告配置
     * @return 广告会话句柄
     */
    override fun showAd(
        extra: AdConfig, placement: AdPlacement, consumer: Consumer<AdSlotKey<AdConfig>>
    ): AdSessionHandle? {
        AdLog.info(StringCodec.decode(byteArrayOf(), 22), StringDecoder.decode(byteArrayOf(), 178) + extra)

        val addable = value
        if (addable ==null){
            // Unlike requestAd, the error key reuses the caller's config, so the consumer can tell
            // which request failed; null means no session exists.
            val slotKey = AdSlotKey<AdConfig>(extra, AdStatus.ERROR, StringCodec.decode(byteArrayOf(), 78))
            consumer.accept(slotKey)
            return null
        }
        // The consumer is wrapped in AppComponentHolder before being passed on, and the value's
        // session handle is returned as is.
        return addable.showAd(extra,placement,AppComponentHolder(consumer))

    }


}
