package app.scenes.adloading

import app.ad.entry.AdConfig
import app.ad.model.AdSlotKey
import app.junk.permission.AppLog
import androidx.core.util.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * Follows the ad a scene shows before its landing page: marks it visible once shown and, when it
 * is closed or fails, hides it and lets the scene go on ([resultConsumer] gets true).
 * The status ordinals are those the scene pages dispatch on (AdStatusHandler): 3 shown, 6 and 7 over.
 */
class ConnectingViewModel(
    private val viewModel: ScenesViewModel,
    private val adId: String,
    private val resultConsumer: Consumer<Boolean>
) : Consumer<AdSlotKey<AdConfig>> {

    private var done = false

    override fun accept(slotKey: AdSlotKey<AdConfig>) {
        AppLog.logInfo(adId, slotKey.toString())
        val status = slotKey.status
        if (status.ordinal == 3) {
            viewModel.adVisibility.value = true
        } else if (status == AdStatus.ERROR || status.ordinal == 6 || status.ordinal == 7) {
            viewModel.adVisibility.value = false
            if (!done) {
                done = true
                resultConsumer.accept(true)
            }
        }
    }
}
