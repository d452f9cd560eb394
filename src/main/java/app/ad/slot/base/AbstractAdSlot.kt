/*
 * Base ad slot that keeps the bound native ad and copies values between that ad and the slot's
 * AdConfig. When an ad is bound, the timer is cancelled and the ad's channel and ecpm are written
 * into adParams. The config's extra info is copied onto the ad's params. A timeout logs the
 * elapsed time and posts an ERROR status. Status changes go out through postStatus, and release
 * cancels the timer and destroys the bound ad.
 */
package app.ad.slot.base

import adsdk.ad.base.common.logging.info
import app.ads.core.manager.AdLogModule
import app.ad.entry.AdConfig
import app.ad.entry.AdTag
import ad.nativead.render.NativeAdImpl
import ad.adapter.AdAdapter
import app.config.fetch2.AdStatusUpdater
import com.vellafen.apiimpl.ad.entity.AdStatus

abstract class AbstractAdSlot(open val adParams: AdConfig, private val adSpec: AdTag) : AdAdapter(adSpec.name), AdSlot {

    companion object {
        private val TAG = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 84)
    }

    var currentAd: NativeAdImpl? = null

    /**
     * Open so a subclass can supply its own tag; config reads through this getter, so an override
     * also changes what AdSlot.config returns.
     */
    open val spec: AdTag get() = adSpec

    override val config: AdTag get() = spec

    override fun bindAd(nativeAdImpl: NativeAdImpl?) {
        AdLogModule.ADS.info(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 192),
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 208) + nativeAdImpl?.adId
        )
        // Assigned even for null, so binding null clears the current ad but leaves the timer
        // running.
        currentAd = nativeAdImpl
        nativeAdImpl?.let {
            cancelTimer()
            // 同步广告渠道、ecpm 和额外参数
            val adParam = it.adParam
            val config = adParams
            // An ad without params is kept as currentAd but nothing is synced.
            if (adParam != null) {
                config.adSource = AdStatusUpdater.getAdSource(adParam.platformName)
                config.ecpm = adParam.ecpm
                val extraInfo = config.extraInfo
                if (extraInfo != null) {
                    // Copies the other way from the two lines above: the config's entries are
                    // written onto the ad's params.
                    for ((key, value) in extraInfo) {
                        adParam.setExtraInfo(key, value)
                    }
                }
            }
        }
    }

    override fun onStatusChanged(status: AdStatus, message: String) {
        postStatus(status, message)
    }

    override fun onTimeout() {
        super.onTimeout()
        val reason = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 20)
        AdLogModule.ADS.info(
            logTag,
            o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoo0000(
                byteArrayOf(), 231,
                StringBuilder()
                    .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 127))
                    .append(elapsedTime)
            )
        )
        // Timeouts reach listeners as ERROR with a fixed reason, after super.onTimeout has run.
        postStatus(AdStatus.ERROR, reason)
    }

    open fun release() {
        cancelTimer()
        currentAd?.destroy()
    }
}
