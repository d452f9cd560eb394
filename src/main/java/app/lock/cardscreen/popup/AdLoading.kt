package app.lock.cardscreen.popup

import androidx.lifecycle.LifecycleOwner
import app.ad.entry.AdConfig
import app.ad.model.AdSlotKey
import app.ads.core.manager.AdManager
import app.ads.core.manager.AdPlacement
import app.ads.core.manager.loadWithDefaults
import app.ads.core.manager.template.holder.BaseAdViewHolder
import app.ads.core.sdk.manager.placement.AdSessionHandle
import androidx.core.util.Consumer

/** Loads [placementKey] into [host] for [lifecycleOwner] in the template [holderFactory] and tells [onStateLoaded] each status. */
fun AdManager.loadAdWithDefaults(
    placementKey: String,
    host: AdPlacement,
    lifecycleOwner: LifecycleOwner,
    holderFactory: BaseAdViewHolder?,
    onStateLoaded: Consumer<in AdSlotKey<AdConfig>>
): AdSessionHandle? = loadWithDefaults(placementKey, host, lifecycleOwner, holderFactory) { onStateLoaded.accept(it) }
