/*
 * Tracks whether the main-frame load failed since the last navigation and reports each finished
 * page. Every shouldOverrideUrlLoading clears hasError, either onReceivedError sets it, and
 * onPageFinished passes it to the onPageLoad hook before notifying the listener, so the flag a
 * subclass sees depends on that call order.
 */
package app.web.download

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebViewClient(var listener: WebViewListener?) : WebViewClient() {
    var hasError = false

    /**
     * This older callback marks an error for any failing load.
     */
    override fun onReceivedError(webView: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(webView, errorCode, description, failingUrl)
        hasError = true
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        // When either argument is null, neither the hook nor the listener runs.
        if (webView != null && url != null) {
            onPageLoad(webView, url, hasError)
            listener?.onPageLoaded(webView, url)
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
        hasError = false
        return super.shouldOverrideUrlLoading(webView, request)
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        hasError = false
        return if (webView == null || url == null) true else super.shouldOverrideUrlLoading(webView, url)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Errors from subresources are ignored, so only a failed main document sets hasError.
        if (request.isForMainFrame == true) {
            super.onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            hasError = true
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to the result.
     */
    open fun onPageLoad(webView: WebView, url: String, error: Boolean) = Unit
}
