package ad.adapter

import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base of the ad layer's adapters (load tasks and ad slots): status reports on the main thread, a timeout,
 * and an observer that is told each status the adapter reports.
 */
abstract class BaseAdAdapter : BaseAdCallback() {

    /** True once an ad was loaded for this adapter. */
    val binding = AtomicBoolean(false)

    /** Told each status this adapter reports (its owner: the loader that runs a load task). */
    @Volatile
    var statusObserver: ((AdStatus, String) -> Unit)? = null

    val elapsedTime: Long
        @JvmName("elapsedMillis") get() = getElapsedTime()

    fun postStatus(status: AdStatus, message: String = "") {
        notifyStatus(status, message)
    }

    override fun onAdEvent(status: AdStatus, message: String) {
        statusObserver?.invoke(status, message)
    }
}
