package app.web.download

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of a routed web page: the URL it shows, its title, load progress and whether the last load failed.
 * Sets the web view up so page loads report here and to the page's [WebViewListener].
 */
class WebViewController : ViewModel() {

    val url = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val progress = MutableLiveData(0)
    val loading = MutableLiveData(false)
    val failed = MutableLiveData(false)

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(webView: WebView, title: String, listener: WebViewListener?, isRedirect: Boolean) {
        this.title.value = title
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progress.value = newProgress
            }

            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                if (title.isEmpty() && !pageTitle.isNullOrEmpty()) this@WebViewController.title.value = pageTitle
            }
        }
        webView.webViewClient = object : WebViewClient() {
            // Links open in this page only when the route allows redirects
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = !isRedirect

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                loading.value = true
            }

            override fun onPageFinished(view: WebView, url: String) {
                loading.value = false
                listener?.onPageLoaded(view, url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) {
                    loading.value = false
                    failed.value = true
                }
            }
        }
    }

    /** Keeps [url] as the page's address for [reload]. */
    fun loadStoredUrl(url: String) {
        this.url.value = url
    }

    /** Loads the page's address again after a failure. */
    fun reload(webView: WebView) {
        failed.value = false
        val current = url.value
        if (current.isNullOrEmpty()) webView.reload() else webView.loadUrl(current)
    }
}
