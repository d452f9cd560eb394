/*
 * Checks, under Robolectric, how NewsAdAdapter binds a SessionInfo into an ad row registered in a
 * MultiTypeAdapter. It covers the texts and image the row shows, the ViewSnapshot it hands to the
 * item's snapshot consumer, and how the row collapses after its close area is clicked. Each test
 * creates and binds the holder through the MultiTypeAdapter, so registration, view-type lookup and
 * binding all run as they do in the list.
 */
package app.news.image.adapter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.news.R
import app.sheet.model.SessionInfo
import app.sheet.model.ViewSnapshot
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsAdAdapterTest {

    @Test
    fun adRowShowsItsDataHandsOnItsViewsAndHidesWhenItsCloseAreaIsClicked() {
        // The set-up Activity supplies a themed context for inflating the row; the FrameLayout
        // below serves only as the parent passed to createViewHolder.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val snapshots = ArrayList<ViewSnapshot>()
        val item = SessionInfo().apply {
            name = "Ad title"
            url = "Shop"
            // The consumer records every snapshot a bind hands on, so single() below also proves
            // that one bind passes exactly one snapshot.
            snapshot = androidx.core.util.Consumer { snapshots.add(it) }
        }
        val adapter = MultiTypeAdapter()
        // The string given to the adapter is the one expected back as the snapshot's title.
        adapter.register(SessionInfo::class.java, NewsAdAdapter("unit-1"))
        adapter.items = listOf(item)
        val holder = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        val row = holder.itemView
        assertEquals("Ad title", row.findViewById<TextView>(R.id.news_ad_title).text.toString())
        assertEquals("Shop", row.findViewById<TextView>(R.id.news_ad_subtitle).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.news_ad_image).visibility)
        // The ad's views are handed on under the row's ad unit: five to click, the badge apart.
        assertEquals("unit-1", snapshots.single().title)
        assertEquals(5, snapshots.single().leftViews.size)
        assertEquals(listOf<View>(row.findViewById(R.id.news_ad_badge)), snapshots.single().rightViews)

        // The click only sets the item's visible flag; the views change on the next bind, which is
        // why the test binds again before checking for GONE.
        row.findViewById<View>(R.id.news_ad_container).performClick()
        assertTrue(item.visible)
        adapter.bindViewHolder(holder, 0)
        assertEquals(View.GONE, row.findViewById<View>(R.id.news_ad_title).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.news_ad_container).visibility)
    }

    @Test
    fun rowWithoutTitleHidesTheTitleOnly() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = MultiTypeAdapter()
        adapter.register(SessionInfo::class.java, NewsAdAdapter("unit-1"))
        // A default SessionInfo has no name, so only the title collapses while the button stays
        // visible.
        adapter.items = listOf(SessionInfo())
        val holder = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.news_ad_title).visibility)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.news_ad_button).visibility)
    }
}
