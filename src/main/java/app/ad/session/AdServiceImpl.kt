/*
 * Serves ad requests, availability checks and ad display for a position id, and switches debug
 * flags only in debug builds. Each ad method reads the entries from AdRegistry, looks up the
 * position, and on a miss logs through AdLogModule. requestAd and showAd also report
 * AdStatus.ERROR to the caller's consumer on a miss. A found entry goes one of three ways:
 * requestAd queues it on AdLoadManager in an AdTimedLoader, isAdAvailable asks the AdAdapter
 * registry whether it can load, and showAd starts an AdSession. All three depend on AdRegistry
 * being populated first; until then every call takes the error path.
 */
package app.ad.session

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdSession
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative
import app.ad.impl.session.loader.task.AdAdapter
import app.ad.impl.session.loader.task.AdTimedLoader
import ad.load.session.AdLoadManager
import app.ad.entry.AdConfig
import app.ad.model.AdSlotKey
import app.ad.api.biz.manager.AdCallback
import app.ads.core.manager.AdLogModule
import app.ads.core.manager.AdRegistry
import app.ads.core.manager.AdService
import app.ad.api.biz.manager.session.AdPlacement
import app.ad.api.biz.manager.session.AdSessionHandle
import androidx.core.util.Consumer
import app.sdk.core.common.config.BuildConfig
import support.text.StringDecoder as ByteDecoder
import app.util.format.message.LogFormatter as Formatter2
import support.text.StringDecoder

/**
 * ad service impl
 *
 */
class AdServiceImpl : AdService {

    companion object {
        init {
            // Decoded once at class load; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 144)
        }
    }

    /**
     * Writes 1 or 0 to both native and utility debug flags and returns true only when
     * BuildConfig.DEBUG is set; in other builds nothing changes and false is returned.
     */
    override fun setEnabled(debug: Boolean): Boolean {
        if (BuildConfig.DEBUG) {
            ADNative.setDebug(if (debug) 1 else 0)
            Utils.setDB(if (debug) 1 else 0)
            return true
        }
        return false
    }

    /**
     * False means the consumer has already been sent an ERROR key during this call; true only
     * means a load was queued, and its outcome reaches the consumer later.
     */
    override fun requestAd(position: String, request: Consumer<AdSlotKey<AdConfig>>): Boolean {
        var result = true
        val adConfig = AdConfig(position)
        val adRegistry = AdRegistry.getInstance()
        val entries = adRegistry.entries
        if (entries == null) {
            AdLogModule.error(ByteDecoder.decode(byteArrayOf(), 25), ByteDecoder.decode(byteArrayOf(), 172))
            request.accept(
                AdSlotKey(adConfig, AdStatus.ERROR, ByteDecoder.decode(byteArrayOf(), 90))
            )
            result = false
        } else {
            // The lookup always passes 0 as its second argument, in this method and in the others.
            val entry = entries.findEntry(position, 0)
            if (entry == null) {
                val title = StringDecoder.decode(byteArrayOf(), 127)
                val builder = StringBuilder()
                Formatter2.appendDecoded(byteArrayOf(), 59, builder, position)
                AdLogModule.error(title, Formatter2.appendAndBuild(byteArrayOf(), 28, builder))
                val builder1 = StringBuilder()
                Formatter2.appendDecoded(byteArrayOf(), 186, builder1, position)
                request.accept(
                    AdSlotKey(adConfig, AdStatus.ERROR, Formatter2.appendAndBuild(byteArrayOf(), 32, builder1))
                )
                result = false
            } else {
                val slot = AdTimedLoader(adConfig, entry, request)
                // The loader's timeout is 60000 ms, or 60 seconds.
                slot.setTimeoutMillis(60000)
                AdLoadManager.getInstance().enqueue(slot)
            }
        }

        return result
    }

    /**
     * False covers three cases: no entries, an unknown position, or an entry the adapter registry
     * won't load; only the first two are logged.
     */
    override fun isAdAvailable(position: String): Boolean {

        val adRegistry = AdRegistry.getInstance()
        val entries = adRegistry.entries
        var result = false
        if (entries == null) {
            AdLogModule.error(ByteDecoder.decode(byteArrayOf(), 139), StringDecoder.decode(byteArrayOf(), 78))
        } else {
            val entry = entries.findEntry(position, 0)
            if (entry == null) {
                AdLogModule.error(StringDecoder.decode(byteArrayOf(), 163), StringDecoder.decode(byteArrayOf(), 3))
            } else {
                result = AdAdapter.Registry.instance.canLoad(entry)
            }
        }
        return result
    }

    /**
     * Returns null on both error paths and a started session otherwise; on those error paths the
     * callback is cast to AdCallback, so callers must pass one.
     */
    override fun showAd(config: AdConfig, placement: AdPlacement, callback: Consumer<AdSlotKey<AdConfig>>): AdSessionHandle? {

        var  handle: AdSessionHandle? = null
        val adRegistry = AdRegistry.getInstance()
        val entries = adRegistry.entries
        if (entries == null) {
            AdLogModule.error(StringDecoder.decode(byteArrayOf(), 79), ByteDecoder.decode(byteArrayOf(), 105))
            (callback as AdCallback).accept(
                AdSlotKey(config, AdStatus.ERROR, ByteDecoder.decode(byteArrayOf(), 17))
            )
            return handle
        }

        val entry = entries.findEntry(config.positionId, 0)
        if (entry == null) {
            val title = ByteDecoder.decode(byteArrayOf(), 27)
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 206)).append(config.positionId)
            AdLogModule.error(title, Formatter2.appendAndBuild(byteArrayOf(), 33, builder))
            val builder1 = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 21)).append(config.positionId)
            (callback as AdCallback).accept(
                AdSlotKey(config, AdStatus.ERROR, Formatter2.appendTailAndBuild(byteArrayOf(), 38, builder1))
            )
            return handle
        }


        // Only a non-positive loadTime is replaced: e.g. 0 becomes the registry's value for
        // entry.type, or 5000 ms if that type has none; a positive value is kept.
        if (config.loadTime <= 0) {
            config.loadTime = adRegistry.loadTimes[entry.type] ?: 5000L
        }
        handle = AdSession(config, entry, callback)
        // The session is started before it is returned, so the caller gets a handle that is
        // already running.
        handle.start(placement, config.extraOptions, config.options)

        return handle
    }
}
