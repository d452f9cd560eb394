/*
 * Runs HotBaiduLoadTask against IxdaRoLoader.instance, with different RequestConfig values placed
 * in FragmentRegistry's stack LiveData. It reads the ApiResult code: 1 when nothing is loaded, and
 * 0 with an empty list when the config can be used.
 */
package app.news.ad.click

import app.media.model.ApiResult
import app.sheet.model.RequestConfig
import app.storage.files.AppHolder
import app.ui.tabs.FragmentRegistry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HotBaiduLoadTaskTest {

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
    }

    @After
    fun reset() {
        // The stack is shared static state, cleared so that a config does not carry over into
        // other tests.
        FragmentRegistry.instance.stack.value = null
    }

    private fun load(config: RequestConfig?): ApiResult<*>? {
        // A null config leaves the stack null; otherwise the config is wrapped in an ApiResult
        // with code 0 and a null message.
        FragmentRegistry.instance.stack.value = config?.let { ApiResult(0, null, it) }
        return runBlocking { HotBaiduLoadTask(IxdaRoLoader.instance)() }
    }

    @Test
    fun withoutABaiduConfigWithAnEndpointNothingIsLoaded() {
        // Code 1 comes back for no config, for a first field of "other" and for an empty second
        // field; only ("", "hot-place") reaches a load.
        assertEquals(1, load(null)!!.code)
        assertEquals(1, load(RequestConfig("other", "hot-place"))!!.code)
        assertEquals(1, load(RequestConfig("", ""))!!.code)
    }

    @Test
    fun aBaiduConfigLoadsItsPlaceAndTheEmptyContentServiceGivesAnEmptyList() {
        val result = load(RequestConfig("", "hot-place"))!!
        assertEquals(0, result.code)
        assertEquals(emptyList<Any>(), result.data)
    }
}
