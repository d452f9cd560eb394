/*
 * Holds the observable page state that the WebView clients update, namely title, loading flag,
 * progress and readiness, plus the URL last let through by the page client.
 */
package app.webview

import android.webkit.WebView
import app.base.ApiViewModel
import androidx.lifecycle.MutableLiveData

class WebHost : ApiViewModel() {

    val pageTitle = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Int>()
    val pageReady = MutableLiveData<Boolean>()

    /**
     * Written by WebPageClient when it lets a matching URL load inside the WebView.
     */
    @JvmField var currentUrl: String? = null

    companion object {
        /** No flags: the value the page's listeners read. */
        const val NO_FLAGS = 0
    }

    fun loadPage(webView: WebView, typeUrl:String) {
        webView.loadUrl(typeUrl)

    }
}
