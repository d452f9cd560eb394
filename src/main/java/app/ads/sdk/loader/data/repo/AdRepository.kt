package app.ads.sdk.loader.data.repo

import app.ads.core.manager.AdManager

/** The ad slots as the ad manager knows them. */
open class AdRepository {
    /** True if the ad of [placement] is loaded and can be shown at once. */
    open suspend fun checkAvailable(placement: String): Boolean = AdManager.getInstance().isAdAvailable(placement)
}
