/*
 * Callbacks a host supplies; BaseWebViewClient calls onPageLoaded after each finished page with
 * non-null arguments.
 */
package app.web.download

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

interface WebViewListener {

    fun onInit(context: Context, callback: LifecycleOwner, webView: WebView)

    fun onPageLoaded(webView: WebView, url: String)
}
