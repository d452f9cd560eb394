/*
 * Checks AdClickListener on an AdCard.AdController. A click must start NewsDetailActivity, call
 * onDismiss on the controller's AdState, and leave an AdResultConsumer in
 * NewsDetailActivity.finishCallback. Accepting that consumer then calls onShow. The test AdState
 * appends "show:" or "dismiss:" plus the session name to events, so the order of calls is checked
 * as a list.
 */
package app.news.ad.click

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.news.common.ads.core.model.AdState
import app.news.webdetail.NewsDetailActivity
import app.sheet.model.SessionInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdClickListenerTest {

    /**
     * JUnit creates a new test object per test method, so each test starts with an empty list.
     */
    private val events = ArrayList<String>()

    private val state = object : AdState {
        override fun onShow(context: Context, info: SessionInfo) {
            events.add("show:" + info.name)
        }

        override fun onDismiss(context: Context, info: SessionInfo) {
            events.add("dismiss:" + info.name)
        }
    }

    /**
     * finishCallback is static and outlives a test; clearing it keeps one test's callback from
     * reaching the next.
     */
    @After
    fun reset() {
        NewsDetailActivity.finishCallback = null
    }

    @Test
    fun clickOpensTheDetailPageDismissesTheCardAndTheDetailEndShowsIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val info = SessionInfo().apply {
            name = "Ad"
            extra = "http://127.0.0.1/ad.html"
        }
        // The LiveData carries the AdState that the controller reports dismiss and show to.
        val controller = AdCard.AdController(activity, info, MutableLiveData<AdState>(state))

        AdClickListener(controller).onClick(View(activity))

        assertEquals(NewsDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(listOf("dismiss:Ad"), events)
        val callback = NewsDetailActivity.finishCallback
        assertTrue(callback is AdResultConsumer)
        // Accepting true stands for the detail page ending; only then does show follow dismiss.
        callback!!.accept(true)
        assertEquals(listOf("dismiss:Ad", "show:Ad"), events)
    }

    @Test
    fun withoutAStateListenerTheClickStillOpensTheDetailPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The LiveData has no value, so both the click and the callback must cope with a missing
        // state and record nothing.
        val controller = AdCard.AdController(activity, SessionInfo(), MutableLiveData<AdState>())

        AdClickListener(controller).onClick(View(activity))
        // The !! throws if the click did not install a callback, even though the state is absent.
        NewsDetailActivity.finishCallback!!.accept(false)

        assertEquals(NewsDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(events.isEmpty())
    }
}
