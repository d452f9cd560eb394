package app.ad.slot.base

import ad.load.session.AdLoadManager
import ad.load.session.AdSessionLoader
import ad.load.session.adPlacementId
import app.ad.entry.AdConfig
import app.ad.impl.session.queue.LifecycleQueue
import com.vellafen.api.biz.ad.entity.ad.AdSource

/** The slots in the queue. */
internal val <T> LifecycleQueue<T>.slots get() = items

/** Serves the queued slots. */
internal fun AdLoadManager.loadNext() = drainQueue()

/** The loader of [slot]'s ad position, once one was made. */
internal fun AdLoadManager.findGroup(slot: AdSlot): AdSessionLoader? = loaderCache[slot.config.adPlacementId]

/** The ad platform the shown ad came from. */
internal var AdConfig.adSource: AdSource
    get() = source
    set(value) {
        source = value
    }

/** The values attached to each ad loaded for this request. */
internal val AdConfig.extraInfo: HashMap<String, String>? get() = extras

/** The ad platform named [platformName]. */
internal fun app.config.fetch2.AdStatusUpdater.getAdSource(platformName: String?): AdSource = parseAdSource(platformName)
