/*
 * Tests the cache files for hot lists. CacheFileHelper writes text under a name and reports
 * success, refusing empty or null text, and FileUtils.writeText returns false when its target
 * cannot be created. A second test writes a list through News360WriteToCache and reads it back
 * with a separate News360Impl, so both sides must agree on the file for "hot-tab".
 */
package app.news.ad.click

import app.sheet.model.SessionInfo
import app.storage.files.AppHolder
import app.ui.tabs.FragmentRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HotListCacheTest {

    @Before
    fun setUp() {
        // Static state set before each test so the cache classes have an application and a ready
        // registry.
        AppHolder.application = RuntimeEnvironment.getApplication()
        FragmentRegistry.instance.isReady = true
    }

    @Test
    fun aFetchedListIsWrittenToItsCacheFileAndNothingIsWrittenForNoTextOrWhereNoFileCanBeMade() = runBlocking {
        val helper = CacheFileHelper()
        assertTrue(helper.writeHistory("[\"first\",\"second\"]", "hot-words"))
        // Reading the file directly shows that the text is stored unchanged under the given name.
        assertEquals("[\"first\",\"second\"]", helper.getCacheFile("hot-words").readText())

        assertFalse(helper.writeHistory("", "hot-empty"))
        assertFalse(helper.writeHistory(null, "hot-empty"))
        // Neither refused write leaves a file behind.
        assertFalse(helper.getCacheFile("hot-empty").exists())

        // A file that cannot be made (its folder is a file) is a failed write, not a crash.
        val blocker = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "hot-blocker").apply { writeText("x") }
        // The blocker is a plain file, so a path beneath it cannot be made; writeText must return
        // false instead of throwing.
        assertFalse(app.storage.files.FileUtils.writeText(java.io.File(blocker, "list").path, "[]"))
    }

    @Test
    fun theListWrittenToThe360CacheIsWhatThe360SourceReadsBack() = runBlocking {
        val item = SessionInfo().apply {
            name = "Hot headline"
            extra = "http://127.0.0.1/hot.html"
        }
        // write() returns true on success; a separate News360Impl instance then reads the same
        // entry back by its tab name.
        assertTrue(News360WriteToCache(listOf(item), News360Impl(), "hot-tab").write())

        val cached = News360Impl().loadCachedNews("hot-tab")!!
        assertEquals(listOf("Hot headline"), cached.map { it.name })
        assertEquals("http://127.0.0.1/hot.html", cached[0].extra)
    }
}
