package ads.flow.ui

import androidx.lifecycle.LifecycleOwner
import app.ad.entry.AdConfig
import app.ad.model.AdSlotKey
import app.ads.core.manager.AdManager
import app.ads.core.manager.AdPlacement
import app.ads.core.manager.loadWithDefaults
import app.ads.core.manager.template.holder.BaseAdViewHolder
import app.ads.core.sdk.manager.placement.AdSessionHandle
import androidx.core.util.Consumer

/** Loads [adSlot] into [adContainer] for [lifecycleOwner] in the template [adHolder] and tells [listener] each status. */
fun AdManager.loadAdWithDefaults(
    adSlot: String,
    adContainer: AdPlacement,
    lifecycleOwner: LifecycleOwner,
    adHolder: BaseAdViewHolder? = null,
    listener: Consumer<AdSlotKey<AdConfig>>
): AdSessionHandle? = loadWithDefaults(adSlot, adContainer, lifecycleOwner, adHolder) { listener.accept(it) }
