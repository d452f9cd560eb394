/*
 * Holds the state and setup for a WebView screen as a ViewModel. setupWebView configures the
 * settings, picks one of two inner WebViewClients and installs a WebChromeClient, and these
 * callbacks feed loadingState, progressState and fileCallback. setUrl posts the target URL into
 * urlState, and loadStoredUrl later reads it back and loads it, so setUrl must run first and its
 * posted value must arrive before anything loads. TrackingClient sends each navigation through
 * DeepLinkHandler, while UrlFilterClient keeps only http and https pages in the WebView and
 * reports whether each page loaded.
 */
package app.web.download

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import app.core.base.common.data.di.AppComponentHolder
import app.core.data.remote.model.state.Resource
import support.text.StringDecoder
import app.util.format.message.LogFormatter as StringConcat
import app.ui.ext.platform.context.activity.ActivityFinder
import app.deeplink2.DeepLinkHandler
import java.util.Locale
import oo00ooOo.o0000O.o0OOOoo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer

class BaseAdAdapter : ViewModel() {
    val loadingState: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource.Success(true))
    /**
     * Both this and urlState start as an Error with null in place of data until a callback or
     * setUrl replaces them.
     */
    val progressState: MutableLiveData<Resource<Int>> =
        MutableLiveData(Resource.Error(StringDecoder.decode(byteArrayOf(), 139), null))
    val urlState: MutableLiveData<Resource<String>> =
        MutableLiveData(Resource.Error(StringDecoder.decode(byteArrayOf(), 231), null))
    val requestCode: Int = 36865
    /**
     * Holds the callback from the latest onShowFileChooser, replacing any earlier one; requestCode
     * tags the chooser activity started there.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * UrlFilterClient compares these against the lowercased scheme, so "HTTPS" also matches.
     */
    val allowedSchemes: List<String> = listOf("http", "https")

    fun setUrl(url: String) {
        // postValue delivers on the main thread later, so a loadStoredUrl call made right after
        // may still read the old value.
        urlState.postValue(Resource.Success(url))
    }

    fun setupWebView(webView: WebView, script: String?, listener: WebViewListener?, needTracking: Boolean) {
        with(webView) {
            settings.apply {
                blockNetworkImage = false
                javaScriptEnabled = true
                domStorageEnabled = true
                cacheMode = 2
                // An HTTPS page may not load any HTTP subresource under this mode.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            // Only UrlFilterClient overrides onPageLoad, so loadingState changes only when
            // needTracking is false.
            webViewClient = if (needTracking) TrackingClient(listener) else UrlFilterClient(listener)
            setDownloadListener(WebDownloadListener())
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, progress: Int) {
                    when (progress) {
                        100 -> {
                            progressState.postValue(Resource.Success(100))
                            // This runs on every report of 100, and other values post Loading with
                            // that percentage.
                            if (!script.isNullOrEmpty()) {
                                evaluateJavascript(
                                    if (script.startsWith(StringDecoder.decode(byteArrayOf(), 167))) {
                                        script
                                    } else {
                                        StringConcat.appendDecoded(byteArrayOf(), 230, StringBuilder(), script)
                                    }, JsResultCallback(this@BaseAdAdapter)
                                )
                            }
                        }
                        else ->
                            progressState.postValue(Resource.Loading(progress))
                    }
                    super.onProgressChanged(view, progress)
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Stored before anything can fail, so the callback is kept even if the chooser
                    // cannot start.
                    fileCallback = filePathCallback
                    // Each !! throws NullPointerException when the WebView, its context or the
                    // found activity is null.
                    val activity = ActivityFinder.findActivity(webView!!.context!!, null, 1)!!
                    val intent = Intent(o0OOOoo.oOoOO0(byteArrayOf(), 86)).apply {
                        addCategory(StringDecoder.decode(byteArrayOf(), 137))
                        type = StringDecoder.decode(byteArrayOf(), 163)
                    }
                    try {
                        activity.startActivityForResult(
                            Intent.createChooser(intent, o0OOOoo.oOoOO0(byteArrayOf(), 68)), requestCode
                        )
                    } catch (e: Exception) {
                        // Any exception from starting the chooser, such as no matching activity,
                        // ends in this short toast shown with the app context.
                        Toast.makeText(
                            AppComponentHolder.baseAppComponent.context(),
                            StringDecoder.decode(byteArrayOf(), 189),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Returning true tells the WebView the app handles the chooser, so the stored
                    // fileCallback is the one expected to receive the result.
                    return true
                }
            }
        }
    }

    fun loadStoredUrl(webView: WebView) {
        // WebView.getWebViewClient exists only from API 26, so older devices skip the reset of
        // hasError.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (webView.webViewClient as? BaseWebViewClient)?.hasError = false
        }
        // Nothing loads while urlState holds no data.
        urlState.value?.data?.let { webView.loadUrl(it) }
    }

    inner class TrackingClient(listener: WebViewListener?) : BaseWebViewClient(listener) {
        val urlCheck = UrlCheckCallback()
        val urlFilter = DeepLinkHandler(urlCheck)

        // The WebView loads the URL only when the link handler returns non-zero and the callback allowed it.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return if (view == null || url == null) true else {
                // Cleared first so that a result from an earlier URL cannot carry over; it stays
                // false unless accept sets it during openUrl.
                urlCheck.allowed = false
                if (urlFilter.openUrl(url) == 0 || !urlCheck.allowed) {
                    true
                } else {
                    // BaseWebViewClient resets hasError and returns false here, so the WebView
                    // loads the URL itself.
                    super.shouldOverrideUrlLoading(view, url)
                }
            }
        }

        inner class UrlCheckCallback : Consumer<Any?> {
            var allowed: Boolean = false

            override fun accept(data: Any?) {
                // A value that is not a Uri throws ClassCastException here.
                urlFilter.hasMatchingScheme(data as Uri).also { allowed = it }
            }
        }
    }

    inner class UrlFilterClient(listener: WebViewListener?) : BaseWebViewClient(listener) {
        override fun onPageLoad(webView: WebView, url: String, error: Boolean) {
            // On error the data is true and the message is decoded, whereas success always posts
            // Success(true).
            if (error) {
                loadingState.postValue(Resource.Error(StringDecoder.decode(byteArrayOf(), 64), true))
            } else {
                loadingState.postValue(Resource.Success(true))
            }
        }

        // URLs without a scheme or with an allowed scheme stay in the WebView; all others are blocked.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return if (view == null || url == null) true else {
                // For example, "mailto:x" has scheme "mailto", not in the list, so it is blocked;
                // "page.html" has no scheme and loads.
                val scheme = Uri.parse(url).scheme
                if (scheme != null) !allowedSchemes.contains(scheme.lowercase(Locale.getDefault())) else false
            }
        }
    }
}
