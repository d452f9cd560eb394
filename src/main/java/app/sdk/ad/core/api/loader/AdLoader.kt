package app.sdk.ad.core.api.loader

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.ad.entry.AdConfig
import app.ads.core.manager.AdManager
import app.ads.core.sdk.manager.placement.AdPlacement
import androidx.core.util.Consumer
import app.sdk.ad.model.Resource
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** The popup pages' ad and link loading, over the app's [AdManager]. */
class AdLoader private constructor() {

    private val client by lazy { OkHttpClient() }

    /** Shows the ad [adKey] in [container] for [activity]; [onShown] once it shows, [onClosed] when it closes or fails. */
    fun showAd(
        adKey: String,
        container: AdPlacement,
        activity: FragmentActivity,
        onShown: () -> Unit,
        onClosed: () -> Unit
    ) {
        AdManager.getInstance().showAd(AdConfig(adKey, activity), container, Consumer { slot ->
            when (slot.status) {
                AdStatus.SHOW_SUCCESS -> onShown()
                AdStatus.CLOSE, AdStatus.ERROR, AdStatus.LOAD_FAILED, AdStatus.SHOW_FAILED -> onClosed()
                else -> {}
            }
        })
    }

    /** Tells [callback] whether [link] is a web link the page can load. */
    fun loadLink(link: String, callback: (Resource) -> Unit) {
        val scheme = Uri.parse(link).scheme
        val loadable = scheme == "http" || scheme == "https"
        callback(Resource(if (loadable) 0 else 1, link, loadable))
    }

    /** Fetches [link] in the background so that opening it later is quicker. */
    fun prefetchLink(link: String) {
        val request = try {
            Request.Builder().url(link).build()
        } catch (e: IllegalArgumentException) {
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}
            override fun onResponse(call: Call, response: Response) = response.close()
        })
    }

    companion object {
        private val INSTANCE by lazy { AdLoader() }

        @JvmStatic
        fun getInstance(): AdLoader = INSTANCE
    }
}
