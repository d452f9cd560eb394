package app.webview

import android.webkit.WebView
import app.base.ApiViewModel
import oo00ooOo.oO0ooO0O.oOOO00O_2

class WebHost : ApiViewModel() {

    val pageTitle = oOOO00O_2<String>()
    val loading = oOOO00O_2<Boolean>()
    val progress = oOOO00O_2<Int>()
    val pageReady = oOOO00O_2<Boolean>()

    @JvmField var currentUrl: String? = null

    companion object {
        /** No flags: the value the page's listeners read. */
        const val NO_FLAGS = 0
    }

    fun loadPage(webView: WebView, typeUrl:String) {
        webView.loadUrl(typeUrl)

    }
}
