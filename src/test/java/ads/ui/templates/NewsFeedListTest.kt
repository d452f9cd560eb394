/*
 * Robolectric tests of the news feed list. FragmentPageAdapter makes one NewsFeedListFragment per
 * tab, with that tab's category and an index and reverse flag in its arguments. PageLoader moves
 * the next pending position in once the current one is taken, and inserts native ad rows at a
 * position or at the end. FeedAdapter binds an article's title, source and date and reports
 * clicks. RecordingSource serves as the page source: it records each page request and returns
 * nothing.
 */
package ads.ui.templates

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.ads.model.NativeAdItem
import app.feed.ad.ui.FeedAdapter
import app.feed.ad.ui.ItemClickListener
import app.feed.config.NewsConfig
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NewsFeedListTest {

    /** A page source that records the pages asked of it and has none to give. */
    private class RecordingSource : ApiProvider.ApiService {
        /**
         * Each requested (page, size) pair, in the order asked.
         */
        val asked = ArrayList<Pair<Int, Int>>()
        /**
         * Observable.empty() completes at once without emitting, so no subscriber ever receives
         * tabs or pages.
         */
        override fun fetchSettings(): Observable<List<Tab>> = Observable.empty()
        override fun fetchPages(page: Int, size: Int): Observable<List<Article>> {
            asked.add(page to size)
            return Observable.empty()
        }
    }

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        // The container needs an id because the fragment manager attaches fragments to container
        // views by id; generateViewId gives one that does not clash with resource ids.
        return controller.setup().get().apply { setContentView(FrameLayout(this).apply { id = View.generateViewId() }) }
    }

    @Test
    fun theTabPagerMakesAListPageOfEachTabsCategory() {
        val activity = activity()
        val tabs = listOf(ApiResult("News", "1022", "news"), ApiResult("Video", "1057", "video"))
        val adapter = FragmentPageAdapter(
            activity.supportFragmentManager, activity.lifecycle, tabs, { RecordingSource() }, NewsConfig(), true
        )
        // One page per tab: two tabs give an item count of 2.
        assertEquals(2, adapter.itemCount)

        val first = adapter.createFragment(0) as NewsFeedListFragment
        val second = adapter.createFragment(1) as NewsFeedListFragment
        assertEquals("news", first.category)
        assertEquals("video", second.category)
        // The second tab gets index 1; reverse is true, matching the true passed to the adapter.
        assertEquals(1, second.requireArguments().getInt("index"))
        assertTrue(second.requireArguments().getBoolean("reverse"))
    }

    @Test
    fun aPlacementLoadTakesItsPositionAndHandsOnTheNextPendingOne() {
        // IO work is swapped to the trampoline scheduler so it runs on the calling thread at once;
        // RxJavaPlugins.reset() in finally brings back the default schedulers for other tests.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            val loader = PageLoader(RecordingSource(), NewsJsBridge(), NewsFeedListFragment())
            // Position 7 waits in the pending queue while 3 is the current position.
            loader.pendingIndexes.indices.push(7)
            loader.pageCountSubject.value = 3

            loader.dispatchPageCount()
            ShadowLooper.idleMainLooper()

            // position 3 was taken; the next pending position (7) waits to be dispatched
            assertEquals(7, loader.pageCountSubject.value)
            // 7 has left the pending queue, so a later dispatch has nothing more to hand on.
            assertTrue(loader.pendingIndexes.indices.isEmpty())

            loader.pageCountSubject.value = null
            // With no current position and nothing pending, dispatching leaves the value null.
            loader.dispatchPageCount()
            ShadowLooper.idleMainLooper()
            assertNull(loader.pageCountSubject.value)
        } finally {
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun anAdRowGoesAtItsPositionOrAtTheEndOfAShorterPage() {
        val loader = PageLoader(RecordingSource(), NewsJsBridge(), NewsFeedListFragment())
        val pages = mutableListOf<Any>("a", "b", "c")

        // Index 2 lies within the three rows: the ad row goes in at index 2 and pushes "c" to
        // index 3, and the strings keep their order.
        loader.insertPage(pages, 2, "slot")
        assertTrue(pages[2] is NativeAdItem)
        assertEquals("slot", (pages[2] as NativeAdItem).adKey)
        assertEquals(listOf("a", "b", "c"), pages.filterIsInstance<String>())

        // Index 6 is past the four rows, so the ad row is appended at index 4, making five rows in
        // all.
        loader.insertPage(pages, 6, "slot")
        assertEquals(5, pages.size)
        assertTrue(pages[4] is NativeAdItem)
        assertTrue((pages[4] as NativeAdItem).extra is app.adsdk.core.manager.nativead.holder.BaseAdViewHolder)
    }

    @Test
    fun aFeedRowShowsItsArticlesTitleSourceAndDate() {
        val activity = activity()
        // formattedDate is set directly because the JSON carries no date.
        val article = Gson().fromJson("""{"u":"http://127.0.0.1/a.html","t":"Headline","f":"Agency"}""", Article::class.java)
            .apply { formattedDate = "05-01 10:00" }
        val clicked = ArrayList<BaseRecord>()
        val adapter = MultiTypeAdapter(listOf(SectionModel("news", article)))
        adapter.register(BaseRecord::class.java, FeedAdapter(object : ItemClickListener {
            override fun onItemClick(item: BaseRecord, view: View) {
                clicked.add(item)
            }
        }))
        val list = RecyclerView(activity).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // An exact measure and layout make the RecyclerView create and bind its rows; without them
        // getChildAt(0) would find no row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val row = list.getChildAt(0)
        assertEquals("Headline", row.findViewById<TextView>(PopupResIds.title).text.toString())
        assertEquals("Agency", row.findViewById<TextView>(PopupResIds.from).text.toString())
        assertEquals("05-01 10:00", row.findViewById<TextView>(PopupResIds.date).text.toString())
        row.performClick()
        // assertSame: the listener received the adapter's own item, and single() proves it was
        // called exactly once.
        assertSame(adapter.items[0], clicked.single())
    }
}
