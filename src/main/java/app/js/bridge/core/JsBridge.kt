package app.js.bridge.core

import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.AbsoluteLayout
import android.widget.FrameLayout
import app.js.bridge.core.eval.JsEvaluator
import com.dravarex.ads.embed.EmbedAdDisplayAdapter
import org.json.JSONObject
import java.io.Closeable
import java.lang.ref.WeakReference

/**
 * Embeds an ad in a web page. The page's script ([jsCode], called with [containerHeight]) makes room
 * for the ad and reports where that room is through `window.java_obj.displayNativeAd(json)`; the
 * bridge then lays a container over that spot of [webView] and has [displayAdapter] show the ad in it.
 * [close] takes the container away again.
 */
@Suppress("DEPRECATION")
class JsBridge(
    private val webView: WebView,
    private val displayAdapter: EmbedAdDisplayAdapter
) : Closeable {
    /** Source of the page function that makes room for the ad. */
    var jsCode: String = ""

    /** Height of the room for the ad, in CSS pixels. */
    var containerHeight: Int = 250

    val evaluator = JsEvaluator(webView)

    private var container: FrameLayout? = null

    init {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(this, "java_obj")
    }

    /** Called by the page with the position ({"top":..,"left":..}, CSS pixels) of the room for the ad. */
    @JavascriptInterface
    fun displayNativeAd(position: String) {
        val point = JSONObject(position)
        val density = webView.resources.displayMetrics.density
        val top = (point.optInt("top") * density).toInt()
        val height = (containerHeight * density).toInt()
        webView.post {
            val frame = container ?: FrameLayout(webView.context).also {
                container = it
                webView.addView(it)
            }
            frame.layoutParams = AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, top)
            displayAdapter.embedContainer = WeakReference(frame)
            displayAdapter.showAd(frame, EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED)
        }
    }

    override fun close() {
        webView.post {
            container?.let { webView.removeView(it) }
            container = null
        }
    }
}
