/*
 * Tests the hot-news widget outside its views. Enabling the provider queues unique work named
 * after HotNewsWorker and HotTimeWorker, and disabling it cancels the news work.
 * HotListService.HotListFactory turns HotWidgetProvider.currentData into list rows. Work runs on
 * the WorkManager from TestWorkManagers.start, and tearDown resets both it and the provider's
 * shared widgetState, so one test's state does not reach the next. WorkManager enqueues in the
 * background, so waitFor polls until a condition holds.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.view.View
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.work.scheduler.TestWorkManagers
import app.module.feature.news.R
import app.news.model.NewsPage
import app.sheet.model.SessionInfo
import app.widget.hot.worker.HotNewsWorker
import app.widget.hot.worker.HotTimeWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The widget's own views (HotWidgetRemoteViews.update) index the week-day names, an emptied hidden list, so they throw;
// the scheduled workers and the list the widget shows are tested here.
@RunWith(RobolectricTestRunner::class)
class HotWidgetTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        // Each test gets a fresh WorkManager before any work is enqueued.
        workManager = TestWorkManagers.start(app)
    }

    @After
    fun tearDown() {
        // widgetState is shared static state; setting it back to an empty NewsPage keeps one
        // test's data out of the next.
        HotWidgetProvider.widgetState.set(NewsPage())
        TestWorkManagers.reset()
    }

    /**
     * Polls every 50 ms, for at most 10 s, until the predicate holds for the unique work with this
     * name. It returns the last list either way, so a timeout shows up as a failed assertion
     * rather than a hang.
     */
    private fun waitFor(name: String, until: (List<WorkInfo>) -> Boolean): List<WorkInfo> {
        val deadline = System.currentTimeMillis() + 10_000
        var list = workManager.getWorkInfosForUniqueWork(name).get()
        while (!until(list) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            list = workManager.getWorkInfosForUniqueWork(name).get()
        }
        return list
    }

    @Test
    fun placingTheWidgetStartsTheNewsLoadAndTheClockAndRemovingTheLastStopsThem() {
        HotWidgetProvider().onEnabled(app)

        // Each runs through ProxyWorker by its class name: the news load after 5 s, the clock at once.
        val news = waitFor(HotNewsWorker::class.java.name) { it.isNotEmpty() }.single()
        // single() requires exactly one entry. It is still ENQUEUED because of its 5 s delay,
        // which delayOf reads back as 5000 ms.
        assertEquals(WorkInfo.State.ENQUEUED, news.state)
        assertEquals(5_000L, TestWorkManagers.delayOf(app, news))
        assertTrue(waitFor(HotTimeWorker::class.java.name) { it.isNotEmpty() }.isNotEmpty())

        // Removing the last widget cancels the queued news load.
        HotWidgetProvider().onDisabled(app)
        assertTrue(waitFor(HotNewsWorker::class.java.name) { l -> l.all { it.state == WorkInfo.State.CANCELLED } }
            .all { it.state == WorkInfo.State.CANCELLED })
    }

    @Test
    fun theListShowsTheHotWordsNumberedWithTheMarkOnTheFirstAndEmptyRowsAfterThem() {
        // Two items on page 3 still give 8 rows, as the next assertion shows; rows past the items
        // are the empty ones.
        HotWidgetProvider.currentData.apply {
            page = 3
            items = listOf(SessionInfo().apply { hint = "alpha" }, SessionInfo().apply { hint = "beta" })
        }
        val factory = HotListService.HotListFactory(app).apply { onCreate() }
        assertEquals(8, factory.count)

        // getViewAt returns RemoteViews; apply inflates them against the app so the row's child
        // views can be read.
        fun row(position: Int) = factory.getViewAt(position).apply(app, null)
        val first = row(0)
        // The text is the 1-based position followed by the hint, "1" plus "alpha", and the keyword
        // mark shows on the first row only.
        assertEquals("1alpha", first.findViewById<TextView>(R.id.item_hot_text_tv).text.toString())
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.item_hot_keyword_tv).visibility)
        val second = row(1)
        assertEquals("2beta", second.findViewById<TextView>(R.id.item_hot_text_tv).text.toString())
        assertEquals(View.GONE, second.findViewById<View>(R.id.item_hot_keyword_tv).visibility)
        // Row 2 has no item, so its hot layout is hidden and the empty text is shown instead.
        val empty = row(2)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.item_hot_layout).visibility)
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.item_empty_tv).visibility)

        // A refreshed state is read again when the widget says its data changed.
        HotWidgetProvider.currentData.items = null
        // onDataSetChanged reads currentData again, and with items null even row 0 becomes an
        // empty row.
        factory.onDataSetChanged()
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.item_hot_layout).visibility)
    }
}
