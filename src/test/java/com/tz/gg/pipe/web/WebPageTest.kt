package com.tz.gg.pipe.web

import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.base.common.core.service.holder.ServiceHolder
import app.core.data.remote.model.state.Resource
import app.web.download.BaseAdAdapter
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    private lateinit var activity: FragmentActivity
    private lateinit var webView: WebView
    private lateinit var model: BaseAdAdapter

    @Before
    fun openThePage() {
        // No stored request: with one, the page looks its URL interrupt server up by a hidden path, which ARouter refuses.
        ServiceHolder.instance = null
        val page = ARouter.getInstance().build("/pipe/sense/web").navigation() as WebFragment
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        webView = page.binding.webView
        // The page's view model is the activity's, as the page gets it.
        model = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(BaseAdAdapter::class.java)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theRoutedPageLoadsNothingWithoutARequestAndItsViewModelLoadsTheUrlItWasGiven() {
        assertNull(shadowOf(webView).lastLoadedUrl)

        model.setupWebView(webView, "", null, false)
        model.setUrl("http://127.0.0.1/page.html")
        idle()
        model.loadStoredUrl(webView)
        assertEquals("http://127.0.0.1/page.html", shadowOf(webView).lastLoadedUrl)
        // a secure page takes no plain-HTTP parts
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.settings.mixedContentMode)
    }

    @Test
    fun linksOfOtherSchemesAreKeptOutAndAFailedLoadIsReportedUntilTheReload() {
        model.setupWebView(webView, "", null, false)
        val client = shadowOf(webView).webViewClient
        // Web links and links without a scheme stay in the page; other schemes are kept out.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://127.0.0.1/other.html"))
        assertFalse(client.shouldOverrideUrlLoading(webView, "other.html"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=other"))

        @Suppress("DEPRECATION")
        client.onReceivedError(webView, -2, "", "http://127.0.0.1/page.html")
        client.onPageFinished(webView, "http://127.0.0.1/page.html")
        idle()
        assertTrue(model.loadingState.value is Resource.Error<*>)

        // The refresh button's reload clears the error, so the next finished load counts as loaded.
        model.setUrl("http://127.0.0.1/page.html")
        idle()
        model.loadStoredUrl(webView)
        client.onPageFinished(webView, "http://127.0.0.1/page.html")
        idle()
        assertTrue(model.loadingState.value is Resource.Success<*>)
    }
}
