package app.ad.impl.session.loader.task

import ad.load.session.AdLoadManager
import app.ad.entry.AdConfig
import app.ad.entry.AdTag
import app.ad.model.AdSlotKey
import app.ad.slot.base.AbstractAdSlot
import androidx.core.util.Consumer
import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * A request that only loads an ad of [entry]'s position into the pool, for a later show; [request] is told
 * each status of the load. It ends with an error when the load takes longer than its timeout.
 */
class AdTimedLoader(
    adConfig: AdConfig,
    entry: AdTag,
    private val request: Consumer<AdSlotKey<AdConfig>>,
) : AbstractAdSlot(adConfig, entry) {

    private var timeoutMillis = 0L

    override val slotId: Int get() = adParams.priority

    override val priority: Int get() = adParams.retryCount

    /** The load fails after [millis] ms; the clock starts now. */
    fun setTimeoutMillis(millis: Long) {
        timeoutMillis = millis
        startTimer(millis)
    }

    override fun load() {
        startTimer(timeoutMillis)
        AdLoadManager.getInstance().enqueue(this)
    }

    override fun onAdEvent(status: AdStatus, message: String) {
        if (status != AdStatus.LOAD_START) cancelTimer()
        request.accept(AdSlotKey(adParams, status, message))
    }
}
