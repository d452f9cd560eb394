/*
 * Checks that config data, parsed as a pushed message would be, gets installed in
 * RemoteConfigCache by OnlineConfigCoroutine, and that ConfigUpdateLambda later replaces it. Both
 * steps are invoked directly with a null argument inside runBlocking. The test checks the stored
 * object's identity, its params, the tasks of the d section and the update time. reset clears the
 * cache holders after each test.
 */
package app.config.online

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.json.convert.JsonConverter

@RunWith(RobolectricTestRunner::class)
class PushedConfigTest {

    @After
    fun reset() {
        RemoteConfigCache.stateHolder.value = null
        RemoteConfigCache.lastUpdateTime.value = null
    }

    // A pushed message is read as the cache reads it, then handed to the step the cache launches for it.
    private fun pushed(json: String) = JsonConverter.fromJson(json, OnlineConfigData::class.java)!!

    @Test
    fun pushedConfigIsServedByTheCache() = runBlocking {
        // Before any config is stored, an unknown key reads as an empty string rather than null.
        assertEquals("", RemoteConfigCache.getString("toolsKit"))

        val first = pushed("""{"params":{"toolsKit":"on"},"d":{"tasks":[{"url":"https://a.test/1"}]}}""")
        val before = System.currentTimeMillis()
        OnlineConfigCoroutine(first)(null)
        assertSame(first, RemoteConfigCache.state)
        assertTrue(RemoteConfigCache.state.isValid)
        assertEquals("on", RemoteConfigCache.getString("toolsKit"))
        assertEquals("https://a.test/1", RemoteConfigCache.config.sectionD!!.tasks!![0].url)
        // The update time must be at or after the moment taken just before the step ran.
        assertTrue(RemoteConfigCache.lastUpdateTime.value!! >= before)

        // the refresh path's step replaces it
        val second = pushed("""{"params":{"toolsKit":"off"}}""")
        // The second step must swap in the new object, so reads now return "off".
        ConfigUpdateLambda(second)(null)
        assertSame(second, RemoteConfigCache.state)
        assertEquals("off", RemoteConfigCache.getString("toolsKit"))
        // The derived values stay available after the replacement.
        assertNotNull(RemoteConfigCache.values)
    }
}
