package app.news.list.refresh

import android.os.Looper
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.fragment.app.FragmentActivity
import app.media.model.ApiResult
import app.news.ad.click.News360Impl
import app.news.manager.getInstance
import app.news.module.content.databinding.RefreshBinding
import app.sheet.model.LabelPair
import app.sheet.model.RequestConfig
import app.sheet.model.SessionInfo
import app.storage.files.AppHolder
import app.ui.tabs.FragmentRegistry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsListPagingTest {

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        // A 360 config: its address is a hidden string, so every page load fails and the first page comes from the cache.
        FragmentRegistry.instance.stack.value = ApiResult(0, null, RequestConfig("other", ""))
    }

    @After
    fun reset() {
        FragmentRegistry.instance.stack.value = null
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aFurtherPageTheSourceCannotGiveEndsTheListAndKeepsWhatItShows() {
        val items = listOf("a", "b").map { SessionInfo().apply { name = it; extra = "http://127.0.0.1/$it.html" } }
        runBlocking { News360Impl.getInstance().saveNews("paged-tab", items) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = NewsSingleFragment.newInstance(LabelPair("News", "paged-tab"))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val refresh = (page.getBinding() as RefreshBinding).refreshLayout
        waitFor { page.viewModel.items.isNotEmpty() && !refresh.isRefreshing }
        val shown = page.viewModel.items.toList()
        assertEquals(XSwipeRefreshLayout.LoadState.NORMAL, refresh.loadState)

        // Scrolled to the end: the next page is asked for; the source has none, so the list ends there.
        refresh.loadMore()
        waitFor { refresh.loadState == XSwipeRefreshLayout.LoadState.NO_MORE }
        assertEquals(XSwipeRefreshLayout.LoadState.NO_MORE, refresh.loadState)
        assertFalse(refresh.isLoadingMore)
        assertEquals(shown, page.viewModel.items)
    }
}
