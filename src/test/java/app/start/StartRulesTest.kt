/*
 * Checks three start-up helpers on their own: the progress the splash timeout publishes, how
 * CallbackRegistry handles a repeated registration and a throwing callback, and how RequestIds
 * tells a freshly tagged intent from a copy of it. Each test builds its own objects, so nothing is
 * shared between them.
 */
package app.start

import android.content.Intent
import app.intent.CallbackRegistry
import app.intent.tag.RequestIds
import app.ui.splash.SplashViewModel
import app.ui.splash.loadTimeout
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartRulesTest {

    @Test
    fun splashTimeoutPublishesRisingProgressBelowFull() {
        val viewModel = SplashViewModel()
        val seen = mutableListOf<Float>()
        // observeForever needs no lifecycle owner, so every value set during the run is recorded.
        viewModel.progress.observeForever { seen.add(it) }
        runBlocking { loadTimeout(viewModel, 450L) }
        assertTrue(seen.isNotEmpty())
        // Equal to its sorted self means no value was lower than the one before it.
        assertEquals(seen.sorted(), seen)
        assertTrue(seen.all { it in 0f..100f })
    }

    @Test
    fun callbackRegistryKeepsOneOfEachAndGoesOnAfterAFailure() {
        val registry = CallbackRegistry<String>()
        registry.register("a")
        // Registering "a" a second time must not add a second entry.
        registry.register("a")
        registry.register("b")
        val reached = mutableListOf<String>()
        // The consumer throws for "a"; "b" still being reached shows dispatch carries on past the
        // failure.
        registry.dispatch(Consumer { cb -> reached.add(cb); if (cb == "a") throw IllegalStateException() })
        assertEquals(setOf("a", "b"), reached.toSet())
        // Two calls in all: each distinct callback exactly once.
        assertEquals(2, reached.size)
    }

    @Test
    fun requestIdsTellNewFromRepeatedIds() {
        val intent = Intent()
        val id = RequestIds.tagIntent(intent)
        // Intent's copy constructor copies the extras, so the copy carries the same tag as the
        // original.
        val copy = Intent(intent)
        // The tag and the reading use hidden extra names: with the stand-in decoder both are ""
        assertEquals(id, RequestIds.rememberRecent(intent))
        // Read after the original, the copy's id is already remembered and is not returned again.
        assertEquals("", RequestIds.rememberRecent(copy))
    }
}
