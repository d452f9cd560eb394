package app.core.ad.dialog.open

import android.app.Activity
import android.content.Context
import app.ad.entry.AdConfig
import app.ad.model.AdSlotKey
import app.ads.core.manager.AdManager
import androidx.core.util.Consumer
import app.ui.host.ActivityHost
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Shows a full-screen ad over an activity, as the open-ad dialog does. */
object BaseAdAdapter {

    /**
     * Shows the ad [adId] over [context] (an activity). Unless [showLoading] is set, an ad that is
     * not ready is only requested for a later opening and [callback] gets an error at once.
     */
    @JvmStatic
    fun loadAd(context: Context, adId: String, showLoading: Boolean, callback: Consumer<AdSlotKey<AdConfig>>) {
        val activity = context as? Activity
        if (activity == null || adId.isEmpty()) {
            callback.accept(AdSlotKey(AdConfig(adId), AdStatus.ERROR, adId))
            return
        }
        if (!showLoading && !AdManager.instance.isAdAvailable(adId)) {
            AdManager.instance.requestAdByName(adId)
            callback.accept(AdSlotKey(AdConfig(adId), AdStatus.ERROR, adId))
            return
        }
        AdManager.instance.showAd(AdConfig(adId), ActivityHost(activity), callback)
    }
}
