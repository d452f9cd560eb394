package app.ads.core.manager

import app.ad.entry.AdConfig
import app.ad.model.AdSlotKey
import app.ads.core.sdk.manager.placement.AdSessionHandle
import androidx.core.util.Consumer

/** What [AdManager] hands its calls to: the ad layer's implementation. */
interface AdManagerScope {

    /** Turns the ad SDK's debug mode on or off; true if it could. */
    fun setEnabled(enabled: Boolean): Boolean

    /** Loads the ad [adId] for a later show; [callback] is told how the load went. */
    fun requestAd(adId: String, callback: Consumer<AdSlotKey<AdConfig>>): Boolean

    /** True if the ad [adId] is loaded and can be shown at once. */
    fun isAdAvailable(adId: String): Boolean

    /** Shows the ad [extra] in [placement]; [consumer] is told each status of the ad. */
    fun showAd(extra: AdConfig, placement: AdPlacement, consumer: Consumer<AdSlotKey<AdConfig>>): AdSessionHandle?
}
