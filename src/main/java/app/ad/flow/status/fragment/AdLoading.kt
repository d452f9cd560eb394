package app.ad.flow.status.fragment

import androidx.lifecycle.LifecycleOwner
import app.ad.entry.AdConfig
import app.ad.model.AdSlotKey
import app.ads.core.manager.AdManager
import app.ads.core.manager.AdPlacement
import app.ads.core.manager.loadWithDefaults
import app.ads.core.manager.template.holder.BaseAdViewHolder
import app.ads.core.sdk.manager.placement.AdSessionHandle
import androidx.core.util.Consumer

/** Loads [adName] into [adHost] for [lifecycleOwner] in the template [loadingStatus] and tells [adConsumer] each status. */
fun AdManager.loadAdWithDefaults(
    adName: String,
    adHost: AdPlacement,
    lifecycleOwner: LifecycleOwner,
    loadingStatus: BaseAdViewHolder? = null,
    adConsumer: Consumer<in AdSlotKey<AdConfig>>
): AdSessionHandle? = loadWithDefaults(adName, adHost, lifecycleOwner, loadingStatus) { adConsumer.accept(it) }
