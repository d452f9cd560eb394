package ad.adapter

import com.vellafen.apiimpl.ad.entity.AdStatus
import androidx.core.util.Consumer

/** One status report of an adapter, handed to the adapter's [BaseAdCallback.onAdEvent] on the main thread. */
class AdStatusConsumer(
    private val status: AdStatus,
    private val callback: BaseAdCallback,
    private val message: String,
) : Consumer<Boolean> {

    init {
        // A load that reported an ad has an ad, even before the report reaches the main thread.
        if (status == AdStatus.LOAD_SUCCESS) (callback as? BaseAdAdapter)?.binding?.set(true)
    }

    override fun accept(onMainThread: Boolean) {
        callback.onAdEvent(status, message)
    }
}
