package app.news.manager

import app.media.model.ApiResult
import app.news.ad.click.News360Impl
import app.news.ad.click.NewsBaiduImpl
import app.sheet.model.RequestConfig
import app.sheet.model.SessionInfo
import app.ui.tabs.FragmentRegistry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.storage.files.AppHolder
import org.junit.Before

@RunWith(RobolectricTestRunner::class)
class NewsSourceTest {

    private fun useConfig(key: String?) {
        FragmentRegistry.instance.stack.value = key?.let { ApiResult(0, null, RequestConfig(it, "").apply { appId = "app-1" }) }
    }

    @Before
    fun setUp() {
        // Nothing in the start chain sets the holder yet (only CommonUserWalletView does): set it as the app would.
        AppHolder.application = RuntimeEnvironment.getApplication()
    }

    @After
    fun reset() {
        useConfig(null)
        FragmentRegistry.instance.isReady = true
    }

    @Test
    fun theRequestConfigChoosesTheSource() {
        val manager = NewsLoadManager.getInstance()
        useConfig(null)
        assertEquals(0, manager.getSourceType())
        assertTrue(manager.getLoader() is News360Impl)

        // A config whose key names the Baidu state (state 1) switches to the Baidu content union.
        useConfig("")
        assertEquals(1, manager.getSourceType())
        assertTrue(manager.getLoader() is NewsBaiduImpl)

        useConfig("other")
        assertTrue(manager.getLoader() is News360Impl)
    }

    @Test
    fun the360SourceReadsBackWhatItsFileCacheHolds() = runBlocking {
        val source = News360Impl.getInstance()
        val item = SessionInfo().apply {
            name = "Headline"
            value = "Agency"
            extra = "http://127.0.0.1/a.html"
            tags = listOf("http://127.0.0.1/a.png")
            type = 1
        }
        assertTrue(source.saveNews("tab-1", listOf(item)))

        val cached = source.loadCachedNews("tab-1")!!
        assertEquals(listOf("Headline"), cached.map { it.name })
        assertEquals("http://127.0.0.1/a.html", cached[0].extra)
        assertEquals(listOf("http://127.0.0.1/a.png"), cached[0].tags)
        // Each item read back gets its view binder again.
        assertTrue(cached[0].snapshot is News360Impl.NewsItemBinder)
        assertNull(source.loadCachedNews("tab-never-saved"))

        // While the registry is not ready the cache is neither written nor read.
        FragmentRegistry.instance.isReady = false
        assertFalse(source.saveNews("tab-2", listOf(item)))
        assertNull(source.loadCachedNews("tab-1"))
    }

    @Test
    fun aSourceWithNothingToGiveReportsAnErrorAndCachesNothing() = runBlocking {
        // No config: the 360 source answers with an error result and no items.
        useConfig(null)
        val result = NewsLoadManager.getInstance().loadNews(null, 1)
        assertEquals(1, result.code)
        assertNull(result.data)

        // The Baidu source: the content union has no content, so its error reaches the caller.
        useConfig("")
        val baidu = NewsLoadManager.getInstance().loadNews("1022", 1)
        assertFalse(baidu.isSuccess)
        assertNull(baidu.data)
    }
}
