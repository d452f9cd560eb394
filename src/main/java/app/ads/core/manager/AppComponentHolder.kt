package app.ads.core.manager

import app.ad.api.biz.manager.AdCallback
import app.ad.entry.AdConfig
import app.ad.model.AdSlotKey
import androidx.core.util.Consumer

/** An ad's view style (see [AdConfig.extraOptions]): the native-ad template. */
typealias AppComponentHolder = app.ads.core.manager.template.holder.BaseAdViewHolder

/** Wraps a caller's status consumer for the ad layer, which then tells it on the main thread. */
fun AppComponentHolder(consumer: Consumer<AdSlotKey<AdConfig>>): Consumer<AdSlotKey<AdConfig>> =
    AdCallback(consumer)
