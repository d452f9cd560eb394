package app.ads.source.repo

import app.ads.core.manager.AdManager

/** Loads ads through the ad manager. */
open class AdRepository {
    /** Asks for the ad [adKey]; false if the ad layer cannot load it. */
    open suspend fun requestAd(adKey: String): Boolean = AdManager.getInstance().requestAdByName(adKey)
}
