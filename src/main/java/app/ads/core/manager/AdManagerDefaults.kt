package app.ads.core.manager

import app.ad.entry.AdConfig
import app.ad.model.AdSlotKey
import app.ads.core.manager.template.holder.BaseAdViewHolder
import app.ads.core.sdk.manager.placement.AdSessionHandle
import androidx.lifecycle.LifecycleOwner
import androidx.core.util.Consumer

/**
 * Loads the ad [adId] into [placement] for [owner] in [style] (the ad layer's default style when null) and tells
 * [consumer] each status the ad goes through. The callers' `loadAdWithDefaults` forms all come here.
 */
fun AdManager.loadWithDefaults(
    adId: String,
    placement: AdPlacement,
    owner: LifecycleOwner?,
    style: BaseAdViewHolder?,
    consumer: Consumer<AdSlotKey<AdConfig>>
): AdSessionHandle? = showAd(AdConfig(adId, owner, style), placement, consumer)
