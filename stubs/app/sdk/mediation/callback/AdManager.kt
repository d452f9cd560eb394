// Stand-in for the Vimedia ad SDK's ad manager (here under the name app.sdk.mediation.callback.AdManager),
// which is not served. Not the vendor's code: with no ad network, each load gives at once one item for the
// position, whose native data shows a plain placeholder (app.sdk.core.nativead.NativeDataManager); the item
// reports its showing, clicks and closing to the listener bound to it.
package app.sdk.mediation.callback

import android.content.Context
import app.sdk.ad.callback.ReportInfo
import app.sdk.ad.callback.listener.AdLoadListener
import app.sdk.core.nativead.NativeDataManager
import com.vimedia.ad.common.ADParam

class AdManager private constructor() {

    /** Told what happens to a shown ad item. */
    interface AdListener {
        fun onAdShow(adParam: ADParam?)

        fun onAdReward(adParam: ADParam?)

        fun onAdShowError(adParam: ADParam?, error: AdError?)

        fun onAdClose(adParam: ADParam?)

        fun onAdClick(adParam: ADParam?)
    }

    /**
     * Loads an item for the ad position [positionName] of the ad [type]; [listener] is told of the
     * item, then of the end of the load.
     */
    fun loadAd(context: Context, positionName: String, type: String, listener: AdLoadListener) {
        val param = ADParam(positionName, type)
        NativeDataManager.getInstance().create(context.applicationContext, param)
        param.setStatusLoadSuccess()
        listener.onReport(param, ReportInfo("loaded"))
        listener.onLoad(param)
        listener.onFinish()
    }

    companion object {
        private val INSTANCE by lazy { AdManager() }

        @JvmStatic
        fun getInstance(): AdManager = INSTANCE
    }
}
