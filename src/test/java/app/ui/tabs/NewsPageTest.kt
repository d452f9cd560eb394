/*
 * Drives the news tab pages under Robolectric: the page made for "news" switching to a single list
 * whose empty state shows when the source gives nothing, the channel-tabs page offering its retry
 * button after a failed request, and NewsTabView taking its text attribute. setUp sets the
 * application holder and installs TabNavigatorFactory as TabNavigator's factory before each test.
 * reset removes every fragment from the host activity and clears the factory again. host keeps the
 * activity controller so reset can reach the fragments a test added, and waitFor polls a condition
 * for up to ten seconds while draining the main looper.
 */
package app.ui.tabs

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.media.model.ApiResult
import app.news.ad.click.News360Impl
import app.news.manager.getInstance
import app.news.fragment.NewsFragment
import app.news.list.action.NewsMultiFragment
import app.news.module.content.databinding.NewsBinding
import com.vellafen.apiimpl.news.widget.NewsTabView
import app.news.list.refresh.NewsSingleFragment
import app.news.module.content.databinding.RefreshBinding
import app.sheet.model.RequestConfig
import app.sheet.model.SessionInfo
import app.storage.files.AppHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsPageTest {

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        // What NewsInitializer does at the program's start.
        TabNavigator.instance().factory = TabNavigatorFactory()
    }

    /**
     * Stays null until a test builds an activity, and reset then skips the removal.
     */
    private var host: org.robolectric.android.controller.ActivityController<FragmentActivity>? = null

    @After
    fun reset() {
        // Its pages stop observing the shared registry
        host?.get()?.supportFragmentManager?.let { fm -> fm.fragments.forEach { fm.beginTransaction().remove(it).commitNow() } }
        TabNavigator.instance().factory = null
    }

    /**
     * Asks the navigator for the page for "news" at index 0 and commits it into a fresh activity's
     * content slot; commitNow plus an idle leave it attached and started on return.
     */
    private fun showNewsTab(): NewsFragment {
        val page = TabNavigator.getInstance().createFragment(0, "news")
        assertTrue(page is NewsFragment)
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = host!!.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page!!).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return page as NewsFragment
    }

    /**
     * Sleeps before each idle, so background loading gets time; it returns on timeout without
     * failing, leaving that to the assertions.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theNewsTabSwitchesToTheListWhichShowsItsEmptyStateWhenTheSourceGivesNothing() {
        // Saves an empty entry to the news source before the page is made.
        runBlocking { News360Impl.getInstance().saveNews("", null) }
        // Set before the page exists, so the page finds this value when it starts observing the
        // registry.
        FragmentRegistry.instance.stack.value = ApiResult(0, null, RequestConfig("other", ""))

        val page = showNewsTab()
        // A 360 config (state 0): the news page switches to the single list, shown in its container.
        val list = page.pendingFragment as NewsSingleFragment
        assertTrue(list.isAdded)
        val binding = list.getBinding() as RefreshBinding
        // Loading runs off the main thread, so poll until the empty view shows.
        waitFor { binding.emptyLayout.emptyView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.emptyLayout.emptyView.visibility)
        assertTrue(list.viewModel.items.isEmpty())
        // The refresh indicator has stopped once the empty state shows.
        assertEquals(false, binding.refreshLayout.isRefreshing)
    }

    @Test
    fun theChannelTabsPageOffersItsRetryButtonWhenTheTabRequestFails() {
        // No news request is configured, so the channel request fails. No source entry either: the ones the
        // program's start registers run a XOR loop over an empty array when the page creates them.
        val entries = FragmentRegistry.instance.entries
        // The original entries are kept and put back in finally, so later tests see them even if
        // this one fails.
        FragmentRegistry.instance.entries = mutableMapOf()
        try {
            host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            // Made directly with a null argument, not through the navigator.
            val page = NewsFragment.create(null) as NewsMultiFragment
            host!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            val binding = page.getBinding() as NewsBinding
            // The loading view hides once the request has ended; only then is the retry button
            // checked.
            waitFor { binding.loadingView.visibility == View.GONE }
            assertEquals(View.VISIBLE, binding.loadingLayout.retryButton.visibility)
        } finally {
            FragmentRegistry.instance.entries = entries
        }
    }

    @Test
    fun aChannelTabLabelTakesTheAttributesItIsInflatedWith() {
        // buildAttributeSet gives an attribute set like the one inflation passes, and the view
        // must read android:text from it.
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Top").build()
        assertEquals("Top", NewsTabView(RuntimeEnvironment.getApplication(), attrs).text.toString())
    }
}
