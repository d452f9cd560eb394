/*
 * Shows a news page in a WebView inside an activity whose layout comes from a data binding and
 * whose state lives in a WebHost view model. A caller starts it through the companion's
 * startActivity, which puts title, url and sourceType into the Intent and stores a shared finish
 * callback. Setup then runs in the base class's hooks: initExtras reads the extras, configures the
 * WebView, loads the page and requests an ad, initView styles the window and wires buttons, and
 * initObserver binds LiveData to observers. On destroy the WebView is detached and destroyed, and
 * the stored callback is run once with true and cleared.
 */
package app.news.webdetail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import app.ads.core.manager.AdManager
import app.ads.templates.SimpleMediaAdHolder
import app.base.ApiViewModel
import app.news.webdetail.DetailPageActivity as BaseBindingActivity
import app.logging2.Logger
import androidx.core.util.Consumer
import app.news.R
import app.news.webdetail.NewsDetailBinding as SimpleMediaAdBinding
import app.ui.host.createHost
import app.ui.tabs.FragmentRegistry
import app.ui.tabs.FragmentTagHolder
import app.webview.ActionClickListener
import app.webview.ExternalDownloadListener
import app.webview.FinishClickListener
import app.webview.InverseVisibilityObserver
import app.webview.LoadUrlClickListener
import app.webview.NoOpConsumer
import app.webview.ProgressChromeClient
import app.webview.ProgressObserver
import app.webview.TextObserver
import app.webview.TextZoomObserver
import app.webview.VisibilityObserver
import app.webview.WebHost
import app.webview.WebPageClient
import app.widget.update.HotWidgetUpdater
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider

class NewsDetailActivity : BaseBindingActivity() {

    /**
     * Copied from the Intent in initExtras; a value of 2 also resets and refreshes the hot widget.
     */
    @JvmField
    var sourceType: Int = 0
    @JvmField
    var title: String = ""
    @JvmField
    var url: String = ""

    companion object Launcher {
        /**
         * Held in the companion, so all instances share one slot: each startActivity call replaces
         * any callback still pending, and the next onDestroy of any instance consumes it.
         */
        @JvmField
        var finishCallback: Consumer<Boolean>? = null

        fun startActivity(
            context: Context,
            title: String,
            url: String,
            sourceType: Int,
            finishCallback: Consumer<Boolean>?
        ) {
            val intent = Intent(context, NewsDetailActivity::class.java)
            // A non-Activity context has no task to join, so Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 129), title)
            intent.putExtra(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 136), url)
            intent.putExtra(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 243), sourceType)
            this.finishCallback = finishCallback
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.news_activity_nd

    /**
     * The base class keeps this instance, and getViewModel later returns it; the ViewModelProvider
     * ties it to this activity, so it outlives configuration changes.
     */
    override fun createViewModel(): ApiViewModel {
        return ViewModelProvider(this)[WebHost::class.java]
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initExtras(savedInstanceState: Bundle?) {
        // A missing Intent or extra falls back to an empty string or 0, so the fields are never
        // null.
        title = intent?.getStringExtra(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 149)) ?: ""
        url = intent?.getStringExtra(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 212)) ?: ""
        sourceType = intent?.getIntExtra(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 20), 0) ?: 0

        Logger.info(
            FragmentTagHolder,
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 74),
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 3) + title +
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 189) + url +
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 168) + sourceType
        )
        // With no url there is nothing to show, so the screen closes before any binding, WebView
        // or ad work happens.
        if (url.isEmpty()) {
        Logger.error(FragmentTagHolder, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 120), oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 152))
        finish()
            return
        }

        getBinding<SimpleMediaAdBinding>().titleView.text = title
        // Only sourceType 2 touches the widget; other values skip this step.
        if (sourceType == 2) {
            HotWidgetProvider.resetWidgetState("")
            HotWidgetUpdater.update()
        }

        val viewModel: WebHost = getViewModel()
        val webView = getBinding<SimpleMediaAdBinding>().webView

        // JavaScript, DOM storage and automatic image loading are on, file access is off, and
        // mixed content follows compatibility mode, letting an HTTPS page load some HTTP content.
        val s = webView.settings
        s.javaScriptEnabled = true
        s.useWideViewPort = true
        s.loadWithOverviewMode = true
        s.cacheMode = WebSettings.LOAD_DEFAULT
        s.allowFileAccess = false
        s.javaScriptCanOpenWindowsAutomatically = true
        s.loadsImagesAutomatically = true
        s.defaultTextEncodingName = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 49)
        s.domStorageEnabled = true
        webView.settings.blockNetworkImage = false
        s.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Both clients report into the view model, whose LiveData initObserver turns into title,
        // loading, progress and ready-state UI changes.
        webView.webViewClient = WebPageClient(viewModel)
        webView.webChromeClient = ProgressChromeClient(viewModel)
        webView.setDownloadListener(ExternalDownloadListener.INSTANCE)
        viewModel.loadPage(webView, url)

        // The ad is placed in a host built from webContainer; its result goes to a no-op consumer
        // and is ignored.
        AdManager.getInstance().loadAdSized(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 234),
            createHost(getBinding<SimpleMediaAdBinding>().webContainer),
            this,
            SimpleMediaAdHolder(),
            360,
            0,
            NoOpConsumer.INSTANCE as Consumer<app.ad.model.AdSlotKey<app.ad.entry.AdConfig>>
        )
    }

    override fun initView() {
        val window = window
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        // The layout extends under the status bar, and the transparent color set just above lets
        // page content show through it.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        // Assigning systemUiVisibility again replaces the flags set above, so on API 23 and later
        // LAYOUT_STABLE is dropped and a light status bar is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        val mineBind = getBinding<SimpleMediaAdBinding>()
        // The reload button is hidden, but its listener is still attached below.
        mineBind.toolbar.reloadButton.visibility = View.GONE

        mineBind.backButton.setOnClickListener(ActionClickListener(this))
        mineBind.finishButton.setOnClickListener(FinishClickListener(this))

        mineBind.toolbar.reloadButton.setOnClickListener(LoadUrlClickListener(this))
    }

    /**
     * Text zoom comes from a shared registry instance, not from the page's view model.
     */
    override fun initObserver() {
        val container = FragmentRegistry.ConnectingCoroutine.getInstance()
        container.textZoom.observe(this, TextZoomObserver(this))

        val webHost: WebHost = getViewModel()
        webHost.pageTitle.observe(this, TextObserver(this))
        webHost.loading.observe(this, VisibilityObserver(this))
        webHost.progress.observe(this, ProgressObserver(this))
        webHost.pageReady.observe(this, InverseVisibilityObserver(this))
    }

    /**
     * Steps back through the WebView's history first and closes the activity only when no history
     * is left, so the system back key and the back button behave alike.
     */
    fun goBack() {
        val webView = getBinding<SimpleMediaAdBinding>().webView
        if (webView.canGoBack()) {
            webView.goBack()
        } else finish()
    }

    override fun onBackPressed() {
        goBack()
    }

    override fun onDestroy() {
        val webView = getBinding<SimpleMediaAdBinding>().webView
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
        super.onDestroy()
        // Runs after super.onDestroy and is then cleared, so a callback fires at most once.
        finishCallback?.accept(true)
        finishCallback = null
    }

    /**
     * Pausing the WebView with the activity suspends its page work while it is hidden, and
     * onResume restarts it.
     */
    override fun onPause() {
        super.onPause()
        getBinding<SimpleMediaAdBinding>().webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        getBinding<SimpleMediaAdBinding>().webView.onResume()
    }
}
