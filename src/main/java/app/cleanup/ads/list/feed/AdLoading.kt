package app.cleanup.ads.list.feed

import app.ad.model.AdSlotKey
import app.ads.core.manager.AdManager
import app.ads.core.manager.AdPlacement
import app.ads.core.manager.loadWithDefaults
import app.ads.core.manager.template.holder.BaseAdViewHolder
import app.ads.core.sdk.manager.placement.AdSessionHandle
import androidx.lifecycle.LifecycleOwner
import androidx.core.util.Consumer

/** A slot key of any ad config: the status the native ad rows hear of. */
typealias AnySlotKey = AdSlotKey<*>

/** Loads [adId] into [placement] for [owner] in the template [style] and hands each slot key (status) to [statusConsumer]. */
fun AdManager.loadAdWithDefaults(
    adId: String,
    placement: AdPlacement,
    owner: LifecycleOwner?,
    style: BaseAdViewHolder?,
    statusConsumer: Consumer<AnySlotKey?>
): AdSessionHandle? = loadWithDefaults(adId, placement, owner, style) { statusConsumer.accept(it) }
