package ad.load.session

import ad.adapter.AdLoadTask
import app.ad.entry.AdTag
import app.ad.slot.base.AdSlot
import app.ads.core.load.task.pool.AdRegistry
import app.ads.core.manager.AdLogModule
import app.lifecycle.queue.LifecycleQueue
import app.sdk.mediation.callback.AdManager
import com.vellafen.apiimpl.ad.entity.AdStatus

/** An ad position's id: the position's value, under which the SDK loads it and its ads are pooled. */
val AdTag.adPlacementId: String get() = value

/**
 * Loads the ads of one ad position for the slots waiting on it: a slot gets a pooled ad at once, else
 * one load task runs through the ad SDK and each waiting slot is told how it ended.
 */
internal class AdSessionLoader(val placementId: String) {

    /** The slots waiting for an ad of this position. */
    val pendingAds = LifecycleQueue<AdSlot>()

    val queue: LifecycleQueue<AdSlot> get() = pendingAds

    @Volatile
    private var task: AdLoadTask? = null

    /** Serves the waiting slots; starts a load when the pool has no ad for them ([force]: even while one runs). */
    fun loadAd(force: Boolean) {
        val first = pendingAds.items.peek() ?: return
        if (AdRegistry.getInstance().canLoad(first.config)) {
            dispatch(AdStatus.LOAD_SUCCESS, "")
            return
        }
        synchronized(this) {
            if (task != null && !force) return
            val loadTask = AdLoadTask(first.config)
            task = loadTask
            loadTask.statusObserver = { status, message -> onTaskStatus(loadTask, status, message) }
            AdLogModule.ADS.info(placementId, first.config.toString())
            AdManager.getInstance().loadAd(app.context.getApplication(), first.config.adPlacementId, first.config.type, loadTask)
        }
    }

    private fun onTaskStatus(loadTask: AdLoadTask, status: AdStatus, message: String) {
        if (status != AdStatus.LOAD_END) return
        synchronized(this) {
            if (task === loadTask) task = null
        }
        loadTask.cancelTimer()
        val loaded = AdRegistry.getInstance().canLoad(loadTask.config)
        dispatch(if (loaded) AdStatus.LOAD_SUCCESS else AdStatus.LOAD_FAILED, message)
    }

    /** Tells each waiting slot how its load ended. */
    private fun dispatch(status: AdStatus, message: String) {
        while (true) {
            val slot = pendingAds.items.poll() ?: break
            slot.onStatusChanged(status, message)
        }
    }
}

/** Reports [status] for the slot. */
internal fun AdSlot.notifyStatus(status: AdStatus, message: String = "") = onStatusChanged(status, message)
