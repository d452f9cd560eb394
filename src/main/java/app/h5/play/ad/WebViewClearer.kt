package app.h5.play.ad

import android.webkit.WebView

/** Removes the banner views put over the draw page. */
class WebViewClearer(private val webView: WebView) : Runnable {
    override fun run() {
        webView.removeAllViews()
    }
}
