/*
 * Turns WebView page events into the host's LiveData state and decides which links stay inside the
 * WebView. Starting a page marks it loading and ready, a main-frame error clears readiness,
 * finishing clears loading and publishes the title, and links outside two accepted prefixes open
 * in an external app.
 */
package app.webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.log.Loggers.LOGGER
import app.storage.files.AppHolder
import support.text.StringDecoder
import support.text.StringDecoder as StringCipher

class WebPageClient(private val host: WebHost) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        LOGGER.info(StringDecoder.decode(byteArrayOf(), 230), StringCipher.decode(byteArrayOf(), 72))

        // Readiness is left alone here, so a main-frame error reported before the finish keeps
        // pageReady false.
        host.loading.setValue(false)
        if (view != null) {
            host.pageTitle.setValue(view.title)
        }

    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        LOGGER.info(StringDecoder.decode(byteArrayOf(), 148), StringCipher.decode(byteArrayOf(), 105))

        host.loading.setValue(true)
        // Each new load resets readiness to true until an error for the main frame clears it.
        host.pageReady.setValue(true)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)

        // errorCode and description on WebResourceError need API 23, so older devices skip the
        // log.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LOGGER.info(StringCipher.decode(byteArrayOf(), 175), StringCipher.decode(byteArrayOf(), 13) + error?.errorCode + ' ' + error?.description)
        }

        if (request != null && request.isForMainFrame) {
            host.pageReady.setValue(false)
        }

    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        LOGGER.info(StringCipher.decode(byteArrayOf(), 23), StringCipher.decode(byteArrayOf(), 201) + url)
        return if (view != null && url != null) {
            when {
                url.startsWith(StringDecoder.decode(byteArrayOf(), 180)) ||
                        url.startsWith(StringDecoder.decode(byteArrayOf(), 158)) -> {
                    host.currentUrl = url
                    super.shouldOverrideUrlLoading(view, url)
                }
                else->{
                    // URLs with any other prefix are handed to an external app
                    try {
                        val intent = Intent(StringCipher.decode(byteArrayOf(), 43), Uri.parse(url)).apply {
                            // The flag lets startActivity run from a context that is not an
                            // Activity.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        AppHolder.instance.context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Returning true keeps the WebView from loading the link, even when no app
                    // could open it and the exception was swallowed.
                    true
                }
            }
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }
}
