package app.web.download

import android.content.Context
import android.webkit.WebView
import oo00ooOo.oO0ooO0O.oO0ooO0O_2

interface WebViewListener {

    fun onInit(context: Context, callback: oO0ooO0O_2, webView: WebView)

    fun onPageLoaded(webView: WebView, url: String)
}
