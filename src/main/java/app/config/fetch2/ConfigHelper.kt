package app.config.fetch2

import app.ad.entry.AdEntryList
import app.ad.model.AdId
import app.ads.core.manager.AdManager
import app.ads.core.manager.AdRegistry
import com.vimedia.core.kinetic.config.ADConfig

/** Turns the ad SDK's configs into what the ad layer uses, and starts the preloading of ads. */
object ConfigHelper {

    /** The valid ad positions of the SDK's client config. */
    @JvmStatic
    fun loadAdPositions(config: ADConfig): AdEntryList = PositionCollector(config.positions).collect()

    /** The ad target of the SDK's channel config. */
    @JvmStatic
    fun openAdTarget(target: String): AdId = AdId(target)

    /** Requests an ad for each loaded ad position; returns how many were requested. */
    @JvmStatic
    fun startPreload(): Int {
        val entries = AdRegistry.getInstance().entries?.entries ?: return 0
        for (entry in entries) {
            AdManager.instance.requestAdByName(entry.name)
        }
        return entries.size
    }
}
