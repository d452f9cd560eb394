/*
 * Tests the click listener on an ad label. holder builds a binding with log info and a feed item
 * whose ad link is optional, and a listener on EventDispatcher records each event name with its
 * parameters. A click on a full item reports one event and opens the link in the browser activity,
 * whose lastUrl is checked. The event carries the item's ids, source and categories plus the log
 * info's own params. An empty binding reports and opens nothing, while an item without a link
 * reports the click but opens nothing.
 */
package app.draw.ad.item

import app.console.report.EventDispatcher
import app.deeplink2.LinkCallback
import app.draw.ad.model.AdLink
import app.draw.ad.model.FeedItem
import com.bytedance.sdk.dp.act.DPBrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdLabelClickListenerTest {

    /**
     * Each entry pairs an event name with its parameters, in the order they were reported.
     */
    private val events = mutableListOf<Pair<String, Map<String, String>>>()

    /**
     * Passing null leaves adLink unset, which is the linkless case at the end of the test.
     */
    private fun holder(url: String?): RecycledItemBinding = RecycledItemBinding().apply {
        labelInfo = ItemLogInfo().apply { tag = "t"; category = "draw"; params = mapOf("from" to "feed") }
        feedItem = FeedItem().apply {
            groupId = 11; itemId = 12; groupSource = 3; categoryServer = "srv"
            adLink = url?.let { AdLink().apply { this.url = it } }
        }
    }

    @Test
    fun labelClickReportsTheItemAndOpensItsLinkOnlyForAValidItem() {
        EventDispatcher.addListener(object : LinkCallback {
            override fun onNavigate(url: String) {}
            override fun onNavigateWithParams(url: String, params: Map<String, String>) { events += url to params }
        })

        AdLabelClickListener(holder("https://localhost/ad")).onClick(null)
        assertEquals(1, events.size)
        val (event, params) = events[0]
        assertEquals("ringtong_label_click", event)
        // The numeric ids are reported as their decimal strings.
        assertEquals("11", params["group_id"])
        assertEquals("12", params["item_id"])
        assertEquals("3", params["group_source"])
        assertEquals("srv", params["category_server"])
        assertEquals("draw", params["category"])
        // The params from labelInfo are merged into the same event map.
        assertEquals("feed", params["from"])
        assertEquals("https://localhost/ad", DPBrowserActivity.lastUrl)

        DPBrowserActivity.OOoOO0(null)
        AdLabelClickListener(RecycledItemBinding()).onClick(null)
        // The count stays at 1 because the empty binding reports nothing.
        assertEquals(1, events.size)
        assertNull(DPBrowserActivity.lastUrl)

        // An item without a link still reports the click but opens nothing.
        AdLabelClickListener(holder(null)).onClick(null)
        // The linkless item adds exactly one more event.
        assertTrue(events.size == 2)
        assertNull(DPBrowserActivity.lastUrl)
    }
}
