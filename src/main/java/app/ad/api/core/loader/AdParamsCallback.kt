package app.ad.api.core.loader

import app.ad.entry.AdConfig
import androidx.core.util.Consumer
import com.vellafen.api.biz.ad.AdActivity

/** Puts the page's [params] (landing url and subtitle, where given) into the config of the ad it loads. */
class AdParamsCallback(private val params: AdActivity.AdParams) : Consumer<AdConfig> {
    override fun accept(config: AdConfig) {
        params.url?.let { config.putExtra(KEY_URL, it) }
        params.subtitle?.let { config.putExtra(KEY_SUBTITLE, it) }
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_SUBTITLE = "subtitle"
    }
}
