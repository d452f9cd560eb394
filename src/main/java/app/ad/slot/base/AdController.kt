/*
 * Concrete slot that queues itself on the shared AdLoadManager and turns load results into
 * callback statuses. load starts the timer, posts LOAD_START, adds this slot to the pending queue
 * and asks the manager to load the next one. When a load finishes, onAdEvent falls back to the
 * cache if no ad is bound, then reports LOAD_SUCCESS or ERROR. Every other status is forwarded
 * unchanged. release removes the slot from the pending queue and from its group's queue, and
 * unbinds the ad's params.
 */
package app.ad.slot.base

import app.media.model.AdViewBinder
import adsdk.ad.base.common.logging.info
import app.ads.core.manager.AdLogModule
import app.ad.entry.AdConfig
import app.ad.entry.AdTag
import ad.nativead.render.NativeAdImpl
import adsdk.ad.impl.core.slot.cache.AdCachePool
import ad.load.session.AdLoadManager
import adsdk.platform.core.bridge.AdManager
import adsdk.platform.core.bridge.ConnectingViewModel
import com.vellafen.apiimpl.ad.entity.AdStatus

class AdController(override val adParams: AdConfig, override val spec: AdTag, private val callback: AdViewBinder<AdStatus, String>) : AbstractAdSlot(adParams, spec) {

    private val tag = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 164) + spec.name + ']'

    override val priority: Int get() = adParams.retryCount

    override val slotId: Int get() = adParams.priority

    override fun load() {
        // The timer starts before enqueueing, so time spent waiting in the queue also counts
        // toward adParams.loadTime.
        startTimer(adParams.loadTime)
        val instance = AdLoadManager.getInstance()
        // Relies on the empty default message from AdSlot.
        onStatusChanged(AdStatus.LOAD_START)
        instance.pendingQueue.slots.add(this)
        instance.loadNext()
    }

    override fun onAdEvent(status: AdStatus, extra: String) {
        AdLogModule.ADS.info(
            tag,
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 86) + status +
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 6) + extra
        )
        // Example: LOAD_FAILED with no current ad and no cached ad leaves msg as "" and reports
        // ERROR. LOAD_SUCCESS in the same case reports ERROR with a message containing spec.name.
        // LOAD_FAILED with a cached ad reports LOAD_SUCCESS.
        if (status == AdStatus.LOAD_SUCCESS || status == AdStatus.LOAD_FAILED) {
            var hasAd = true
            var msg: String = ""
            // If an ad is already bound, the cache is skipped and success is reported even when
            // status is LOAD_FAILED.
            if (currentAd == null) {
                // 从缓存获取广告
                val cachedAd = AdCachePool.getInstance().findAd(spec)
                if (cachedAd == null) {
                    hasAd = false
                    if (status != AdStatus.LOAD_FAILED) {
                        msg = o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOO0Ooo(
                            byteArrayOf(), 165,
                            StringBuilder()
                                .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 132))
                                .append(spec.name)
                        )
                    }
                } else {
                    // Goes through this class's bindAd override, so the cached ad is also locked
                    // and the timer cancelled.
                    bindAd(cachedAd)
                }
            }
            AdLogModule.ADS.info(
                tag,
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 48) + hasAd +
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 165) + msg
            )
            if (hasAd) {
                // 通知当前广告状态
                callback.bind(AdStatus.LOAD_SUCCESS, msg)
            } else {
                // 广告加载失败
                callback.bind(AdStatus.ERROR, msg)
            }
        } else {
            // 通知对应的状态
            callback.bind(status, extra)
        }
    }

    /**
     * Removing the slot from both the pending queue and any group queue found for it keeps the
     * manager from scheduling it again.
     */
    override fun release() {
        super.release()
        cancelTimer()
        val instance = AdLoadManager.getInstance()
        instance.pendingQueue.slots.remove(this)
        val group = instance.findGroup(this)
        if (group != null) {
            group.queue.slots.remove(this)
        }
        // 清除关联状态
        currentAd?.let {
            AdManager.getInstance()
            val adParam = it.adParam
            if (adParam != null) {
                ConnectingViewModel.factory().unbind(adParam)
            }
        }
    }

    override fun bindAd(nativeAdImpl: NativeAdImpl?) {
        super.bindAd(nativeAdImpl)
        // 标记广告为锁定状态
        nativeAdImpl?.adParam?.lockStatus = 1
    }
}
