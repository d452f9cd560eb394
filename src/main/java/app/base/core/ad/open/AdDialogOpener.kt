package app.base.core.ad.open

import androidx.fragment.app.FragmentActivity
import app.ad.dialog.open.AdOpener
import androidx.core.util.Consumer
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Opens an ad over a feed page's activity ([AdOpener]); [oneTime] shows the loading state while the ad loads. */
object AdDialogOpener {
    fun open(context: FragmentActivity, adParams: AdActivity.AdParams, oneTime: Boolean, consumer: Consumer<AdStatus>) {
        AdOpener.open(context, adParams, oneTime, consumer)
    }
}
