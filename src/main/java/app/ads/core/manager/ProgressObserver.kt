package app.ads.core.manager

import app.ad.entry.AdConfig
import app.ad.model.AdSlotKey
import androidx.core.util.Consumer

/** Takes the result of an ad requested only to have it ready later: it is only logged. */
object ProgressObserver : Consumer<AdSlotKey<AdConfig>> {
    override fun accept(slotKey: AdSlotKey<AdConfig>) {
        AdLogModule.ADS.info(slotKey.value.placementId, "${slotKey.status} ${slotKey.slotId}")
    }
}
