/*
 * Opens the ad page for a link, filling its params from the options and the preload flag, and
 * passes on only the status of each result that page reports back.
 */
package app.sdk.common.page.web

import android.app.Activity
import app.ad.api.core.loader.result.AdResult
import app.ad.api.core.loader.result.info.AdInfo
import androidx.core.util.Consumer
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Opens a link's ad page ([AdActivity]) and reports its outcome's status. */
object AdLauncher {
    @JvmStatic
    fun launch(activity: Activity, options: AdActivity.Options, preload: Boolean, callback: Consumer<AdStatus>) {
        // The options' title is stored as the params' subtitle, and preload is stored as their
        // active flag.
        val params = AdActivity.AdParams(options.source).also {
            it.url = options.url
            it.subtitle = options.title
            it.active = preload
        }
        AdActivity.startActivity(activity, params, Consumer<AdResult<AdInfo>> { result -> callback.accept(result.status) })
    }
}
