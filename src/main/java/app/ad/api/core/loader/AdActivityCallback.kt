package app.ad.api.core.loader

import android.app.Activity
import app.ad.api.logging.AdLog
import app.ad.entry.AdConfig
import app.ad.model.AdSlotKey
import androidx.core.util.Consumer
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * Follows the ad shown on the full-screen ad page [activity]: once the ad is closed or could not be
 * loaded or shown, the page is closed (its caller is then told, see [AdActivity.onDestroy]).
 */
class AdActivityCallback(
    private val activity: Activity,
    private val params: AdActivity.AdParams
) : Consumer<AdSlotKey<AdConfig>> {

    override fun accept(slotKey: AdSlotKey<AdConfig>) {
        AdLog.ADS.info(params.placementId, "${slotKey.status} ${slotKey.slotId}")
        when (slotKey.status) {
            AdStatus.CLOSE, AdStatus.ERROR, AdStatus.LOAD_FAILED, AdStatus.SHOW_FAILED,
            AdStatus.SHOW_ERROR, AdStatus.NOT_READY_ERROR, AdStatus.UNKNOW_ERROR ->
                if (!activity.isFinishing) activity.finish()
            else -> {}
        }
    }
}
