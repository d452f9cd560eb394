/*
 * Drives the search page end to end against an in-process HTTP server that serves a fixed hot-word
 * list. It checks what the page shows, that tapping a word replaces the page with a result
 * fragment, and that hot words are reused from a disk cache for an hour. startServer binds a fresh
 * server to a free port before each test and points HotspotAddress.local at it, and stopServer
 * shuts it down afterwards. The hits counter records how many requests reached the server, which
 * is how the cache checks tell a saved answer from a fetched one.
 */
package app.search

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.common.core.service.holder.ServiceHolder
import app.cache.store.CacheStoreHolder
import app.hotspot.api.HotspotAddress
import app.search.model.SearchFragment
import app.search.model.SearchQuery
import com.sun.net.httpserver.HttpServer
import com.vellafen.module.dazibao.ui.search.SearchResultFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class SearchPageTest {

    /**
     * Twelve words, two more than the page shows, so the test can see the page cut the list down
     * to ten.
     */
    private val words = (1..12).map { "word$it" }
    /**
     * Atomic because the server's handler runs on the server's own thread while the test reads the
     * count on the test thread.
     */
    private val hits = AtomicInteger()
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        ServiceHolder.instance = null // a page an earlier test handed to the container must not be shown here
        // Port 0 lets the system choose a free port, which is read back when the address is built;
        // a backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/mobile_v2/buzz/hotspot") { exchange ->
            hits.incrementAndGet()
            // Builds the JSON by hand: success 1 and a topwords array holding one keyword/searches
            // object per word, in list order.
            val body = """{"success":1,"result":{"topwords":[""" +
                words.joinToString(",") { """{"keyword":"$it","searches":5}""" } + "]}}"
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length passed is the byte count of the encoded body, so the response is sent
            // with a fixed Content-Length.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        HotspotAddress.local = "http://127.0.0.1:${server.address.port}/"
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    /**
     * Polls check for up to 15 seconds, draining the main looper so posted results are delivered
     * and sleeping so background network and disk work can progress. It returns on timeout without
     * failing, leaving that to the assertions; the last idle runs main-thread work still queued
     * even when check already held.
     */
    private fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun hotWordsComeFromALocalServerAreCachedAnHourAndAQueryOpensItsResultPage() {
        val activity = Robolectric.buildActivity(SearchPageActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as SearchFragment
        // Returns once the first fetch has filled the adapter.
        idleUntil { fragment.adapter.items.isNotEmpty() }

        // At most ten of the server's words, in any order
        val shown = fragment.adapter.items.map { (it as SearchQuery).query }
        // The server sent twelve words, so exactly ten shown means the page capped the list.
        assertEquals(10, shown.size)
        assertTrue(words.take(10).containsAll(shown))
        // One request so far.
        assertEquals(1, hits.get())

        // Tapping a word opens the result page for it
        val list = fragment.requireView().findViewById<RecyclerView>(com.xhyandroidkl.ywqctstech.R.id.keys_list)
        // Measuring and laying out at 1080x1920 makes the RecyclerView create and bind its first
        // rows, so a view holder for position 0 exists to click.
        val spec = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        list.measure(spec(1080), spec(1920)); list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        first.performClick()
        // The page switch runs through main-looper work, so poll until the content slot holds the
        // result fragment.
        idleUntil { activity.supportFragmentManager.findFragmentById(android.R.id.content) is SearchResultFragment }
        val result = activity.supportFragmentManager.findFragmentById(android.R.id.content) as SearchResultFragment
        assertEquals(shown[0], result.query)

        // The one-hour cache: within the hour the saved words answer, the server is not asked again
        idleUntil { CacheStoreHolder.instance().find("") != null }
        // Within the hour the call returns all twelve words in the server's order without a new
        // request, so the ten-word limit is the page's, not this call's.
        assertEquals(words, runBlocking { fragment.viewModel.fetchHotwords() }.map { it.query })
        assertEquals(1, hits.get())
        // older than an hour: the server is asked again
        val saved = File(activity.cacheDir, "cache_store").listFiles()!!
        assertEquals(1, saved.size)
        // Backdating the file's modified time by 61 minutes makes the entry older than an hour, so
        // the next call asks the server again and hits rises to 2.
        saved[0].setLastModified(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(61))
        assertEquals(words, runBlocking { fragment.viewModel.fetchHotwords() }.map { it.query })
        assertEquals(2, hits.get())
    }
}
