package app.ad.dialog.open

import androidx.fragment.app.FragmentActivity
import app.ad.api.core.loader.result.AdResult
import app.ad.api.core.loader.result.info.AdInfo
import app.ads.core.manager.AdManager
import androidx.core.util.Consumer
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Opens a full-screen ad over an activity, on the ad page [AdActivity]. */
object AdOpener {

    /**
     * Shows the ad of [params] over [activity]. With [showLoading] the page opens at once and waits for
     * the ad; without it an ad that is not ready is only requested for a later opening and [callback]
     * is told [AdStatus.ERROR] at once. [callback] gets the status the page ends with.
     */
    @JvmStatic
    fun open(activity: FragmentActivity, params: AdActivity.AdParams, showLoading: Boolean, callback: Consumer<AdStatus>) {
        val manager = AdManager.instance
        if (!showLoading && !manager.isAdAvailable(params.placementId)) {
            manager.requestAdByName(params.placementId)
            callback.accept(AdStatus.ERROR)
            return
        }
        AdActivity.startActivity(activity, params, StatusForwarder(callback))
    }

    /** Hands the status of the page's result on to [callback]. */
    private class StatusForwarder(private val callback: Consumer<AdStatus>) : Consumer<AdResult<AdInfo>> {
        override fun accept(result: AdResult<AdInfo>) {
            callback.accept(result.status)
        }
    }
}
