package app.ad.closefragment

import androidx.lifecycle.LifecycleOwner
import app.ads.core.manager.AdManager
import app.ads.core.manager.AdPlacement
import app.ads.core.manager.loadWithDefaults
import app.ads.core.manager.template.holder.BaseAdViewHolder
import app.ads.core.sdk.manager.placement.AdSessionHandle

/** Loads [slotId] into [host] for [owner] in the template [style] and hands each slot key (status) to [callback]. */
fun AdManager.loadAdWithDefaults(
    slotId: String,
    host: AdPlacement,
    owner: LifecycleOwner,
    style: BaseAdViewHolder?,
    callback: (Any?) -> Unit
): AdSessionHandle? = loadWithDefaults(slotId, host, owner, style) { callback(it) }
