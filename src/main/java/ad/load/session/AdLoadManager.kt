/*
 * Queues ad slot requests and routes each one to an AdSessionLoader kept per placement ID. enqueue
 * reports a load start, appends the slot to pendingQueue and calls drainQueue. drainQueue polls
 * slots until the queue is empty, fails those the registry's filters reject, and hands the rest to
 * their placement's loader before starting its load. drainQueue and the loader-creation block lock
 * the same manager instance, and isDispatching stops a nested drain on the same thread from
 * walking the queue a second time.
 */
package ad.load.session

import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import app.ad.slot.base.AdSlot
import app.ads.core.manager.AdLogModule
import app.ads.core.manager.AdRegistry
import support.text.StringDecoder as ByteStringDecoder
import app.guard.checks.flags.BooleanDecoder as ValueGuard
import app.lifecycle.queue.LifecycleQueue
import app.logging2.logd
import support.text.StringDecoder

/**
 *
 * 广告统一装载、调度管理器
 *
 * 数据流向：
 * [AdSlot] → [pendingQueue] → [AdSessionLoader]
 *
 */
internal class AdLoadManager private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent getInstance calls share one
         * manager.
         */
        private val instance = lazy { AdLoadManager() }
        fun getInstance() = instance.value
    }

    /** 占位 ID → [AdSessionLoader] 映射，每个占位对应一个装载器 */
    val loaderCache = ConcurrentHashMap<String, AdSessionLoader>()

    /**
     * 待处理广告请求队列
     */
    val pendingQueue = LifecycleQueue<AdSlot>()

    /**
     * 消费标记，防止 [pendingQueue] 被重复遍历。
     */
    var isDispatching = AtomicBoolean(false)

    /**
     * 入队
     */
    fun enqueue(ad: AdSlot) {
        // Status is reported before queueing, so a slot later rejected by a filter sees LOAD_START
        // followed by LOAD_FAILED.
        ad.notifyStatus(AdStatus.LOAD_START)
        pendingQueue.items.add(ad)
        drainQueue()
    }

    /**
     * 遍历并消费 [pendingQueue]。
     */
    @Synchronized
    fun drainQueue() {
        // @Synchronized is reentrant, so if loadAd enqueues on the same thread, this flag makes
        // the inner call return at once; its slot stays queued and the outer loop polls it.
        if (isDispatching.get()) return
        isDispatching.set(true)
        while (true) {
            val ad = pendingQueue.items.poll() ?: break
            if (!passesFilters(ad)) {
                ad.notifyStatus(AdStatus.LOAD_FAILED)
                continue
            }
            val loader = getOrCreateLoader(ad)
            // Slots with an empty placement ID are dropped here without any status notification.
            if (loader == null) continue

            // 1. 将广告添加到装载器的待处理队列中
            loader.pendingAds.items.add(ad)

            // 2. 调用装载器的load方法
            loader.loadAd(false)
        }
        // Cleared only after poll returns null, so the next enqueue can start a fresh drain.
        isDispatching.set(false)
    }


//==================================================================================================
// ## passesFilters：短路求值的过滤器链
//==================================================================================================
    /**
     * 遍历所有注册的过滤器，任一过滤器返回 `true` 即视为拦截并立即返回 `false`。
     *
     * @return `false` — 广告被过滤器拦截，不继续拉取；`true` — 广告可以正常拉取
     */
    fun passesFilters(ad: AdSlot): Boolean {
        val filters = AdRegistry.getInstance().filters
        for (filter in filters) {
            val blocked = filter.apply(ad.config)
            if (ValueGuard.check(byteArrayOf(-113), 237, blocked)) {
                AdLogModule.AD.logd(
                    StringDecoder.decode(byteArrayOf(), 227),
                    ByteStringDecoder.decode(byteArrayOf(), 190) + ad.config
                )
            }
            // The first blocking filter ends the scan, and later filters are not applied.
            if (blocked) return false
        }
        return true
    }

// ==================================================================================================
// ## 获取或创建 AdSessionLoader
// ==================================================================================================

    /**
     * 获取或惰性创建广告占位对应的 [AdSessionLoader]，占位为空时返回 null。
     */
    fun getOrCreateLoader(ad: AdSlot): AdSessionLoader? {
        val placementId = ad.config.adPlacementId
        // 若占位为空，返回 null
        if (placementId.isEmpty()) return null
        // 对整个创建过程加锁保证多线程安全性
        return synchronized(this) {
            loaderCache[placementId] ?: AdSessionLoader(placementId).also {
                loaderCache[placementId] = it
            }
        }
    }
}
