package app.ads.core.runtime.manager

import app.ad.entry.AdEntryList
import app.ad.model.AdId
import app.ads.core.manager.AdLogModule
import app.ads.core.manager.AdRegistry
import app.media.model.ApiResult

/**
 * Takes the results of the ad config loads: the ad positions ([adPositionsResult]) and the ad
 * target ([adTargetResult]). A successful result becomes what [AdRegistry] knows; a failed one
 * leaves the last loaded value in place.
 */
class AdShowManager private constructor() {

    val adPositionsResult = ResultChannel<AdEntryList>("positions", AdRegistry.getInstance().adConfigStore)

    val adTargetResult = ResultChannel<AdId>("target", AdRegistry.getInstance().configStore)

    /** The ad positions last loaded, null before any. */
    val entryList: AdEntryList?
        get() = AdRegistry.getInstance().entries

    class ResultChannel<T>(private val name: String, private val store: AdRegistry.Store<in T>) {
        fun dispatch(result: ApiResult<T>) {
            if (result.isSuccess) {
                store.update(result.data)
            } else {
                AdLogModule.CONFIG.error(name, "${result.code} ${result.message}")
            }
        }
    }

    companion object {
        private val INSTANCE by lazy { AdShowManager() }

        @JvmStatic
        fun getInstance(): AdShowManager = INSTANCE

        @get:JvmName("instance")
        val instance: AdShowManager
            get() = INSTANCE
    }
}
