package app.h5.play.ad

import android.content.Context
import android.webkit.WebView
import android.widget.AbsoluteLayout
import android.widget.FrameLayout
import app.ad.entry.AdConfig
import app.ads.core.manager.AdManager
import androidx.core.util.Consumer
import app.tallara.TallaRaActivity
import app.ui.host.ViewGroupHost

/**
 * Puts a banner container over the draw page between [top] and [bottom] (page pixels), keeps it as the
 * callback's pending container (removed when the page hides the banner) and shows the banner position in it.
 */
@Suppress("DEPRECATION")
class BannerPositioner(
    private val callback: TallaRaActivity.TallaRaCallback,
    private val context: Context,
    private val webView: WebView,
    private val bottom: Int,
    private val top: Int
) : Runnable {
    override fun run() {
        webView.removeAllViews()
        val container = FrameLayout(context)
        webView.addView(container, AbsoluteLayout.LayoutParams(webView.width, bottom - top, 0, top))
        callback.pendingContainer = container
        AdManager.getInstance().showAd(AdConfig(callback.currentUrl), ViewGroupHost(container), Consumer { })
    }
}
