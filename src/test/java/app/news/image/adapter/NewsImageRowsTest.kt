/*
 * Drives NewsSingleFragment end to end, with news items written into the 360 source's cache
 * beforehand. It checks which row layout each item gets, how the refresh layout reacts when a
 * further page cannot be loaded, and that a SessionInfo survives a Parcel round trip. setUp
 * installs a config so that the list reads the cache, and reset clears it so later tests start
 * without one. Loading runs asynchronously, so the tests poll with waitFor before reading the list
 * or the view model.
 */
package app.news.image.adapter

import android.os.Looper
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.media.model.ApiResult
import app.news.R
import app.news.ad.click.News360Impl
import app.news.manager.getInstance
import app.news.list.refresh.NewsSingleFragment
import app.news.module.content.databinding.RefreshBinding
import app.sheet.model.LabelPair
import app.sheet.model.RequestConfig
import app.sheet.model.SessionInfo
import app.storage.files.AppHolder
import app.ui.tabs.FragmentRegistry
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsImageRowsTest {

    @Before
    fun setUp() {
        // Sets the application holder before any source or fragment is built, as the app's start
        // would.
        AppHolder.application = RuntimeEnvironment.getApplication()
        // A 360 config: its address is a hidden string, so the list falls back to what the cache holds.
        FragmentRegistry.instance.stack.value = ApiResult(0, null, RequestConfig("other", ""))
    }

    @After
    fun reset() {
        FragmentRegistry.instance.stack.value = null
    }

    /**
     * Polls for up to ten seconds, sleeping 20 ms and running pending main-looper tasks between
     * checks so that posted UI updates land. It returns quietly on timeout, leaving the asserts
     * that follow to report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun item(title: String, images: Int) = SessionInfo().apply {
        name = title
        value = "Agency"
        extra = "http://127.0.0.1/$title.html"
        tags = (1..images).map { "http://127.0.0.1/$title-$it.png" }
    }

    @Test
    fun cachedItemsOfAChannelAreShownInTheRowOfTheirPictureCount() {
        runBlocking {
            // saveNews suspends, so runBlocking finishes the cache write before the fragment
            // starts reading.
            News360Impl.getInstance().saveNews("news-tab", listOf(item("three", 3), item("one", 1), item("none", 0)))
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = NewsSingleFragment.newInstance(LabelPair("News", "news-tab"))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = (page.getBinding() as RefreshBinding).recyclerView
        // The wait is for at least three items rather than exactly three, since ad rows may sit
        // between the news rows.
        waitFor { (list.adapter?.itemCount ?: 0) >= 3 }
        // An exact 1080 x 4000 measure and layout makes the RecyclerView create child views for
        // the rows, so they can be reached through getChildAt without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        // The rows in order, ad rows (plain containers) left out.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filter { it is android.widget.LinearLayout }
        assertEquals(3, rows.size)
        // Three pictures: the three-image row, all three image views shown.
        assertEquals("three", rows[0].findViewById<TextView>(R.id.news_name).text.toString())
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.news_images).visibility)
        assertNotNull(rows[0].findViewById(R.id.news_image3))
        // One picture: the single-image row.
        assertEquals("one", rows[1].findViewById<TextView>(R.id.news_name).text.toString())
        assertEquals("Agency", rows[1].findViewById<TextView>(R.id.news_value).text.toString())
        // news_image3 exists only in the three-picture layout, so its absence marks this as the
        // single-image row.
        assertNull(rows[1].findViewById(R.id.news_image3))
        assertNotNull(rows[1].findViewById(R.id.news_image))
        // No picture: the plain text row.
        assertEquals("none", rows[2].findViewById<TextView>(R.id.news_title).text.toString())
        // The plain row has no news_name and shows its text through news_title instead.
        assertNull(rows[2].findViewById(R.id.news_name))
    }

    @Test
    fun aFurtherPageTheSourceCannotGiveEndsTheListAndKeepsWhatItShows() {
        // These items have no tags or value because this test is about paging, not row shapes.
        val items = listOf("a", "b").map { SessionInfo().apply { name = it; extra = "http://127.0.0.1/$it.html" } }
        runBlocking { News360Impl.getInstance().saveNews("paged-tab", items) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = NewsSingleFragment.newInstance(LabelPair("News", "paged-tab"))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val refresh = (page.getBinding() as RefreshBinding).refreshLayout
        // Waits for both conditions, items present and the first refresh finished, so loadState
        // reflects the first page alone.
        waitFor { page.viewModel.items.isNotEmpty() && !refresh.isRefreshing }
        val shown = page.viewModel.items.toList()
        assertEquals(XSwipeRefreshLayout.LoadState.NORMAL, refresh.loadState)

        // Scrolled to the end: the next page is asked for; the source has none, so the list ends there.
        refresh.loadMore()
        // loadMore asks for the next page, and the wait ends once the layout reports NO_MORE.
        waitFor { refresh.loadState == XSwipeRefreshLayout.LoadState.NO_MORE }
        assertEquals(XSwipeRefreshLayout.LoadState.NO_MORE, refresh.loadState)
        assertFalse(refresh.isLoadingMore)
        // Comparing against the copy taken before loadMore shows that a failed further page
        // neither clears nor appends items.
        assertEquals(shown, page.viewModel.items)
    }

    @Test
    fun aNewsItemCrossesAParcelWhole() {
        val parcel = android.os.Parcel.obtain()
        // value, url and visible are set before writing so that each field checked below has a
        // non-default value to carry.
        parcel.writeParcelable(item("title", 2).apply { value = "source"; url = "http://127.0.0.1/n"; visible = true }, 0)
        // Rewinds the parcel so the read starts at the parcelable just written.
        parcel.setDataPosition(0)
        val back = parcel.readParcelable<SessionInfo>(SessionInfo::class.java.classLoader)!!
        parcel.recycle()
        assertEquals(listOf("title", "source", "http://127.0.0.1/n"), listOf(back.name, back.value, back.url))
        assertEquals(2, back.tags?.size)
        assertEquals(true, back.visible)
    }
}
