package ad.adapter

import app.ads.base.common.logging.info
import app.ads.core.manager.AdLogModule
import app.ad.entry.AdTag
import ad.nativead.render.NativeAdImpl
import app.config.fetch2.AdStatusUpdater as AdStatusUpdaterImpl
import app.ads.core.load.task.pool.AdRegistry
import app.sdk.ad.callback.ReportInfo
import app.sdk.ad.callback.listener.AdLoadListener
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import java.util.ArrayList

/**
 * 广告加载任务类
 * 负责单个广告的加载、回调处理
 */
class AdLoadTask(
    val config: AdTag,
    val timeoutMillis: Long = 30_000L
) : BaseAdAdapter(), AdLoadListener {

    val tag: String = "${oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 20)}${config.name}]"

    init {
        // The timer starts as soon as the task is constructed, using the 30 000 ms default unless
        // the caller passes another timeoutMillis. onFinish later stops it with cancelTimer.
        startTimer(timeoutMillis)
    }

    /**
     * LOAD_SUCCESS is reported on every call, even when ad is null or canShow rejects it. Only a
     * non-null ad that passes canShow is marked SHOW_SUCCESS and added to the pool.
     */
    override fun onLoad(ad: ADParam?) {
        val builder = StringBuilder()
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 49))
            .append(getElapsedTime())
        AdLogModule.info(tag, o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoo0000(byteArrayOf(), 72, builder))

        ad?.let { ad ->
            val shouldDisplay = AdStatusUpdaterImpl.canShow(config)
            
            if (shouldDisplay) {
                // 上报广告成功向显示
                AdStatusUpdaterImpl.updateStatus(ad, AdStatus.SHOW_SUCCESS)

                val noNamed = NativeAdImpl(config, ad)
                // 按配置的 key 放入广告池, 没有列表时先新建
                val adPool = AdRegistry.getInstance()
                // Ads are grouped by config.value, so tasks sharing one value append to the same
                // list in AdRegistry's adMap instead of replacing each other's entries.
                val key = config.value
                var list = adPool.adMap[key]
                // The list is created and stored in the map before the add below, so the new ad
                // always lands in the list the map holds.
                if (list == null) {
                    list = ArrayList()
                    adPool.adMap[key] = list
                }
                list.add(noNamed)
            }
        }
        // 上报广告缓存成功
        notifyStatus(AdStatus.LOAD_SUCCESS)
    }

    /**
     * This only logs. It writes the ad's position, type, strategy, platform, id and ecpm, or
     * fallback text when ad is null, followed by the report message.
     */
    override fun onReport(ad: ADParam?, info: ReportInfo?) {
        AdLogModule.info(tag, buildString {
            append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 37))
            append(
                ad?.let { oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 178) + it.positionName +
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 219) + it.type +
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 225) + it.strategyName +
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 164) + it.platformName +
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 27) + it.id +
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 105) + it.ecpm }
                    ?: oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 91)
            )
            append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 21))
            // When info is null, StringBuilder appends the text "null" rather than failing.
            append(info?.message)
        })
    }

    /**
     * This only logs the elapsed time; no timer method is called here.
     */
    fun cancelTimerAndLog() {
        val builder = StringBuilder()
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 4))
            .append(getElapsedTime())
        AdLogModule.info(tag, o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoo0000(byteArrayOf(), 229, builder))
    }

    /**
     * 记录结果
     */
    fun logResult(info: ReportInfo) {
        AdLogModule.info(tag, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 203) + info.message)
    }

    /**
     * If onTimeout has already set failed, this returns right after logging. That keeps the
     * failure and end statuses from being reported twice, and cancelTimer is skipped.
     */
    override fun onFinish() {
        val builder = StringBuilder()
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 249))
            .append(getElapsedTime())
        AdLogModule.info(tag, o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOO0Ooo(byteArrayOf(), 203, builder))
        // 超时已上报过失败与结束
        if (failed.get()) return

        // LOAD_FAILED is added only when binding is false. A normal finish therefore reports
        // either LOAD_END alone, or LOAD_FAILED followed by LOAD_END.
        if (binding.get().not()) {
            notifyStatus(AdStatus.LOAD_FAILED)
        }
        // 上报广告加载结束
        notifyStatus(AdStatus.LOAD_END)
        cancelTimer()
    }


    /**
     * 超时
     */
    override fun onTimeout() {
            // failed is set before the statuses are reported, so a later onFinish returns early
            // instead of repeating LOAD_FAILED and LOAD_END.
            failed.set(true)
            AdLogModule.info(tag, o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 73))
            // Unlike the failure report in onFinish, this one passes an extra text argument with
            // the status.
            notifyStatus(AdStatus.LOAD_FAILED, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 209))
            // 上报广告加载结束
            notifyStatus(AdStatus.LOAD_END)
    }
}
