/*
 * Checks TallaRaActivity's draw page and the callback its web content calls into. A
 * TallaRaCallback is made over the activity with a WbTallaRa, and the tests call its methods
 * directly, then read the activity's views, the callback's pending container and current url, the
 * ad registry, and the event listeners. tearDown empties the registry's ad config so a position
 * loaded in one test is not known in the next.
 */
package app.tallara

import android.webkit.WebView
import android.widget.FrameLayout
import app.ad.entry.AdEntryList
import app.ad.entry.AdTag
import app.ads.core.manager.AdRegistry
import app.console.report.EventDispatcher
import app.deeplink2.LinkCallback
import app.h5.play.R
import com.libVigame.draw.WbTallaRa
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TallaRaActivityTest {

    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own set-up
     * activity and callback.
     */
    private val activity = Robolectric.buildActivity(TallaRaActivity::class.java).setup().get()
    private val callback = TallaRaActivity.TallaRaCallback(activity, WbTallaRa(activity))

    /**
     * The web view is the first child of webViewContainer.
     */
    private fun webView(): WebView =
        activity.findViewById<FrameLayout>(R.id.webViewContainer).getChildAt(0) as WebView

    @After
    fun tearDown() {
        AdRegistry.getInstance().adConfigStore.update(null)
    }

    @Test
    fun opensTheDrawPageInItsContainer() {
        assertTrue(activity.findViewById<FrameLayout>(R.id.webViewContainer).getChildAt(0) is WebView)
    }

    @Test
    fun closeRequestFinishesThePage() {
        // ooOoooO0 is the close request; it must make the activity finish.
        callback.ooOoooO0()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bannerIsPlacedBetweenTheEdgesThenEmptiedAndCleared() {
        // With 100 and 250 as the edges, the container is expected to be 150 high, the gap between
        // them.
        callback.oO00OOo0("draw_banner", 100, 250, 0, 0)
        // Placement is posted to the main thread, so drain it first.
        ShadowLooper.idleMainLooper()
        val container = callback.pendingContainer as FrameLayout
        assertSame(webView(), container.parent)
        assertEquals(150, container.layoutParams.height)
        assertEquals("draw_banner", callback.currentUrl)

        // A child is added so that emptying the container can be seen.
        container.addView(FrameLayout(activity))
        // o0oo0O with the same name empties the container and drops the pending one.
        callback.o0oo0O("draw_banner")
        ShadowLooper.idleMainLooper()
        assertNull(callback.pendingContainer)
        assertEquals(0, container.childCount)

        // With zero edges nothing is placed in the web view.
        callback.oO00OOo0("draw_banner", 0, 0, 0, 0)
        ShadowLooper.idleMainLooper()
        assertEquals(0, webView().childCount)
    }

    @Test
    fun adPositionIsKnownOnlyWhenTheLoadedPositionsHaveIt() {
        // Unknown before any ad config is loaded.
        assertFalse(callback.o0oO0O00("draw_video"))
        // Loading a list with a draw_video tag makes that position known, while draw_banner stays
        // unknown.
        AdRegistry.getInstance().adConfigStore.update(AdEntryList(listOf(AdTag("draw_video", "video", "1"))))
        assertTrue(callback.o0oO0O00("draw_video"))
        assertFalse(callback.o0oO0O00("draw_banner"))
    }

    @Test
    fun pageEventsAreReportedButUnnamedOnesAreNot() {
        val seen = mutableListOf<Pair<String, Map<String, String>>>()
        // Records every event passed on with its parameters.
        EventDispatcher.addListener(object : LinkCallback {
            override fun onNavigate(url: String) {}
            override fun onNavigateWithParams(url: String, params: Map<String, String>) {
                seen.add(url to params)
            }
        })
        callback.o0OOOoo("draw_open", mapOf("from" to "home"))
        // An event with an empty name is not passed on.
        callback.o0OOOoo("", mapOf("from" to "home"))
        // Null parameters are passed on as an empty map.
        callback.o0OOOoo("draw_close", null)
        assertEquals(listOf("draw_open" to mapOf("from" to "home"), "draw_close" to emptyMap<String, String>()), seen)
    }
}
