/*
 * Shows a full-screen WebView page for one TaskInfo, and a deep link handler decides whether each
 * URL loads in the view or ends the page. onCreateRootView builds the WebView, and initLayout
 * configures it and installs PageWebViewClient. onActivityCreated then loads taskInfo.url directly
 * or routes it through the client's string override. When the client refuses a URL, resultCallback
 * turns the handler's code into an attempt count, reports it with StatusReporter and finishes the
 * host activity.
 */
package ads.web.fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.feed.config.TaskInfo
import app.ads.splash.StatusReporter
import app.deeplink2.DeepLinkHandler
import app.web.download.WebDownloadListener
import app.frame.ResIds.view.common.host.RouteService
import app.anim.filter.LoggerFactory
import support.text.StringDecoder
import kotlinx.coroutines.launch
import support.text.StringDecoder as TextDecoder
import app.frame.base.ui.page.activity.HostActivity
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.functions.Consumer

class WebFragment : RouteService() {
    companion object {}

    /**
     * Must be assigned before onActivityCreated runs, or the activity is finished at once;
     * resultCallback also reads it when it builds its StatusReporter.
     */
    lateinit var taskInfo: TaskInfo
    private lateinit var webView: WebView
    private var webClient: PageWebViewClient? = null

    private val resultCallback = object : Consumer<Int> {
        override fun accept(result: Int?) {
            val L = LoggerFactory.getLogger(StringDecoder.decode(byteArrayOf(), 235))
            L.log(TextDecoder.decode(byteArrayOf(), 54) + result)

            // Maps the handler's code to an attempt count: 0 gives 1, 2 gives 3, and any other
            // value, null included, gives 2.
            val attempts = when (result) {
                0 -> 1
                2 -> 3
                else -> 2
            }

            // The report runs before the finish call, so it is sent even when the activity is not
            // a HostActivity and nothing gets finished.
            val statusReporter = StatusReporter(taskInfo)
            statusReporter.attempts = attempts
            statusReporter.run()

            (activity as? HostActivity)?.finish()
        }
    }
    
    override fun getLayoutRes(): Int {
        return 0
    }

    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        webView = WebView(requireContext())
        // -1 is MATCH_PARENT for both width and height, so the WebView fills its parent.
        webView.layoutParams = ViewGroup.LayoutParams(-1, -1)

        return webView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The guard covers a view destroyed before onCreateRootView assigned webView; stopLoading
        // runs first so no load is still active when destroy is called.
        if (::webView.isInitialized) {
            webView.run {
                stopLoading()
                destroy()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initLayout() {
        webView.settings.run {
            blockNetworkImage = false
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            // LOAD_NO_CACHE sends every load to the network rather than to a cached copy.
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // Keeping the client in webClient lets onActivityCreated reach its urlChecker and its
        // string override.
        webView.webViewClient = PageWebViewClient(resultCallback).also { webClient = it }
        webView.webChromeClient = WebChromeClient()
        webView.setDownloadListener(WebDownloadListener())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (!::taskInfo.isInitialized) {
            (activity as? HostActivity)?.finish()
            return
        }

        val pageUrl = taskInfo.url.orEmpty()
        // An unparsable URL becomes a null Uri, and a null webClient counts as not handled, so
        // both cases fall to the override branch.
        val isHandledUrl = webClient?.urlChecker?.hasMatchingScheme(
            try {
                Uri.parse(pageUrl)
            } catch (e: Exception) {
                null
            }
        ) ?: false
        if (isHandledUrl) {
            webView.loadUrl(pageUrl)
        } else {
            // This branch applies the handler check, which may end the page through resultCallback
            // instead of loading anything.
            lifecycleScope.launch {
                webClient?.shouldOverrideUrlLoading(webView, pageUrl)
            }
        }
    }

    /**
     * Sends every string URL through urlChecker, lets the WebView load only the ones it approves,
     * and reports all others to the fragment's resultCallback.
     */
    class PageWebViewClient(private val resultCallback: Consumer<Int>) : WebViewClient() {
        private inner class UriCheckCallback : Consumer<Uri> {
            /**
             * Written only by accept, which urlChecker can call while openUrl runs.
             */
            var loadAllowed: Boolean = false

            override fun accept(uri: Uri?) {
                loadAllowed = urlChecker.hasMatchingScheme(uri)
            }
        }

        private val uriCallback = UriCheckCallback()
        /**
         * Built with uriCallback, so the handler's accept calls land in the flag that the string
         * override reads; the fragment also reads this field.
         */
        val urlChecker = DeepLinkHandler(uriCallback)

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            val L = LoggerFactory.getLogger(StringDecoder.decode(byteArrayOf(), 4))
            L.log(TextDecoder.decode(byteArrayOf(), 35) + url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val L = LoggerFactory.getLogger(TextDecoder.decode(byteArrayOf(), 165))
            L.log(StringDecoder.decode(byteArrayOf(), 151) + request?.url?.toString())

            // Only logs and leaves the decision to the base class; the deep link check lives in
            // the string overload.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val L = LoggerFactory.getLogger(StringDecoder.decode(byteArrayOf(), 217))
            L.log(TextDecoder.decode(byteArrayOf(), 129) + url)

            if (view != null && url != null) {
                // the handler reports through uriCallback whether the url may load in the view
                uriCallback.loadAllowed = false
                val acceptResult = urlChecker.openUrl(url)
                // Code 0, or a URL the handler did not approve, stops this load: for example,
                // openUrl returning 2 with loadAllowed still false reports 2, which becomes 3
                // attempts.
                if (acceptResult == 0 || !uriCallback.loadAllowed) {
                    resultCallback.accept(acceptResult)
                } else {
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }

            // Returning true tells the WebView not to load the URL itself, and this also covers a
            // null view or url.
            return true
        }
    }
}
