package app.sdk.ad.show.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.ad.dialog.open.AdOpener
import app.fragment.util.Logger
import androidx.core.util.Consumer
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Opens a flow step's ad over the flow's screen (see [AdOpener]). */
object AdDialogOpener {

    /**
     * Shows the ad of [request] over [context] (an activity), waiting for it to load when [showLoading];
     * [consumer] gets the status the ad ends with ([AdStatus.ERROR] when [context] is no activity).
     */
    @JvmStatic
    fun open(context: Context, request: AdActivity.Request, showLoading: Boolean, consumer: Consumer<AdStatus>) {
        if (context !is FragmentActivity) {
            Logger.logError(AdDialogOpener::class.java.simpleName, "no activity for ${request.placementId}")
            consumer.accept(AdStatus.ERROR)
            return
        }
        AdOpener.open(context, request.toParams(), showLoading, consumer)
    }
}
