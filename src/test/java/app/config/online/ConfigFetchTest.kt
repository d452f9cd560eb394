/*
 * Tests how a fetched config answer reaches the local caches. ResponseUnwrapper turns a parsed
 * ApiResponse into its data and launches a job into the shared Ref; that job records the answer's
 * status and the fetch time. The test joins the job before checking either value.
 * ConfigLoadHandler then stores the unwrapped data in RemoteConfigCache, and data without config
 * only updates lastUpdateTime. reset clears both cache holders after each test, so one test's
 * state cannot leak into the next.
 */
package app.config.online

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigFetchTest {

    @After
    fun reset() {
        RemoteConfigCache.stateHolder.value = null
        RemoteConfigCache.lastUpdateTime.value = null
    }

    /**
     * The TypeToken keeps the generic data type, so Gson parses data as OnlineConfigData rather
     * than as a plain map.
     */
    private fun answer(json: String): ApiResponse<OnlineConfigData> =
        Gson().fromJson(json, object : TypeToken<ApiResponse<OnlineConfigData>>() {}.type)

    @Test
    fun answerWithConfigIsUnwrappedRecordedAndServed() = runBlocking {
        // The unwrapper stores the job it launches here, which is how the test can wait on it.
        val ref = Ref.ObjectRef<Job?>()
        val before = System.currentTimeMillis()
        val data = ResponseUnwrapper<OnlineConfigData, OnlineConfigData>(ref)
            .apply(answer("""{"code":200,"status":"fresh","data":{"params":{"toolsKit":"on"}}}"""))
        assertEquals("on", data.params!!["toolsKit"])

        // the step launched for the answer keeps its status and the fetch time
        ref.element!!.join()
        assertEquals("fresh", ConfigRepository.instance.fetchConfig())
        // A missing key decodes to 0, so the check fails unless a time at or after the test start
        // was stored.
        assertTrue(MMKV.defaultMMKV().decodeLong(ConfigRepository.nextFetchKey, 0) >= before)

        // the unwrapped config reaches the cache
        ConfigLoadHandler(ref).invoke(data)
        assertSame(data, RemoteConfigCache.state)
        assertEquals("on", RemoteConfigCache.getString("toolsKit"))
    }

    @Test
    fun answerWithoutConfigMarksTheFetchTime() {
        val ref = Ref.ObjectRef<Job?>()
        val before = System.currentTimeMillis()
        ConfigLoadHandler(ref).invoke(OnlineConfigData())
        assertTrue(RemoteConfigCache.lastUpdateTime.value!! >= before)
    }
}
