package app.ads.lifecycle.dialog.open

import androidx.fragment.app.FragmentActivity
import app.ad.dialog.open.AdOpener
import androidx.core.util.Consumer
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Opens the ad of a scene over an activity (see [AdOpener]), for the ads shown as the app comes back. */
object AdDialogOpener {

    /** Shows the ad named [scene] over [activity], waiting for it to load; [consumer] gets the status it ends with. */
    @JvmStatic
    fun open(activity: FragmentActivity, scene: String, consumer: Consumer<AdStatus?>) {
        val params = AdActivity.AdParams(scene).apply { active = false }
        AdOpener.open(activity, params, true, Consumer<AdStatus> { consumer.accept(it) })
    }
}
