package app.ads.place

import app.config.online.ErrorMapper
import app.config.online.OnlineConfigData
import app.config.online.RemoteConfigCache
import app.core.base.infra.messaging.push.MessageCenter
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock

/**
 * The online config cache. Its push topics are hidden strings that read as "" in this build; the config
 * server's base URL is hidden too, so a fetch cannot be made.
 */
@RunWith(RobolectricTestRunner::class)
// The cache and the push channel read the clock through System.currentTimeMillis: instrumented, it is the test's clock.
@Config(instrumentedPackages = ["app.config.online", "app.core.base.infra.messaging.push"])
class OnlineConfigTest {

    private val topic = ""
    private val pushed = """{"params":{"toolsKit":"kit-1"}}"""

    @Before
    fun startFromTheDefaults() {
        RemoteConfigCache.stateHolder.value = OnlineConfigData()
    }

    @Test
    fun cacheServesItsDefaultsThenAPushedUpdate() {
        val cache = RemoteConfigCache.instance
        assertFalse(cache.state.isValid)
        assertNull(cache.config.toolsKit)
        assertEquals("", cache.getString("toolsKit"))

        MessageCenter.channel().publish(topic, pushed)
        cache.subscribe()
        ShadowLooper.idleMainLooper()

        assertTrue(cache.state.isValid)
        assertEquals("kit-1", cache.config.toolsKit)
        assertEquals("kit-1", cache.getString("toolsKit"))
    }

    @Test
    fun aPushIsTakenOverForFortyFiveMinutesOnly() {
        val cache = RemoteConfigCache.instance
        // Where the cache fetches instead (an old push; the app's own refreshes as the clock runs), the fetch
        // fails on the hidden base URL on a background thread, and so does its error mapping: collected here.
        val failures = CopyOnWriteArrayList<Throwable>()
        val appHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures += e }
        try {
            MessageCenter.channel().publish(topic, pushed)
            ShadowSystemClock.advanceBy(Duration.ofMinutes(44))
            cache.update(false)
            ShadowLooper.idleMainLooper()
            assertEquals("a push 44 minutes old is the config", "kit-1", cache.getString("toolsKit"))

            RemoteConfigCache.stateHolder.value = OnlineConfigData()
            MessageCenter.channel().publish(topic, pushed)
            ShadowSystemClock.advanceBy(Duration.ofMinutes(46))
            val before = failures.size
            cache.update(false)
            ShadowLooper.idleMainLooper()
            assertFalse("a push 46 minutes old is not the config", cache.state.isValid)
            assertEquals("", cache.getString("toolsKit"))

            // ... the cache asks the server instead; the failed fetch goes to the error mapping, whose event name
            // is a hidden XOR string that stops it there.
            awaitMore(failures, before)
            assertTrue("the server is asked", failures.size > before)
            assertTrue("$failures", failures.all { e -> e.stackTrace.any { it.className == ErrorMapper::class.java.name } })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(appHandler)
        }
    }

    /** Waits (at most 10 s) for more than [count] failures, then until none came for half a second. */
    private fun awaitMore(failures: List<Throwable>, count: Int) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (System.nanoTime() < end && failures.size <= count) Thread.sleep(50)
        var seen = -1
        while (System.nanoTime() < end && seen != failures.size) {
            seen = failures.size
            Thread.sleep(500)
        }
    }
}
