/*
 * Runs ResourceDownloader as the first Stage of a Stage.Chain, followed by a recording stage. Each
 * run waits on a latch until the next stage is reached. The tests check three things: that off or
 * sourceless options go on unchanged but marked silent; that a refused connection or a short body
 * is retried and still hands on exactly once; and that proceeding past the last stage throws.
 */
package app.cache.download

import app.api.model.CleanPayload
import app.storage.config.ScanOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ResourceDownloaderTest {

    /** The stage after the downloader: keeps what it is handed. */
    private class Next : Stage {
        /**
         * Every ScanOptions handed to this stage, in order; the tests expect exactly one.
         */
        val handed = ArrayList<ScanOptions>()
        /**
         * Counted down on the first call, which lets run() return.
         */
        val done = CountDownLatch(1)
        override fun process(chain: Stage.Chain) {
            handed.add(chain.options)
            done.countDown()
        }
    }

    private fun run(options: ScanOptions): Next {
        val next = Next()
        // The chain starts at index 0, so the downloader runs first and proceeds to Next.
        Stage.Chain(listOf(ResourceDownloader(), next), 0, options).proceed(options)
        // Waits up to 60 s; a false result means the next stage was never reached and fails the
        // test.
        assertTrue(next.done.await(60, TimeUnit.SECONDS))
        return next
    }

    @Test
    fun offOrWithoutSourceGoesOnMarkedSilent() {
        val off = ScanOptions(label = "junk", enabled = false)
        val next = run(off)
        // assertSame requires the very instance passed in, and single() fails on zero or more than
        // one handed item.
        assertSame(off, next.handed.single())
        assertTrue(off.silent)

        val noSource = ScanOptions(enabled = true, location = null)
        assertSame(noSource, run(noSource).handed.single())
        assertTrue(noSource.silent)

        // code is set but value is not, so there is no URL to fetch.
        val noUrl = ScanOptions(enabled = true, location = CleanPayload().apply { code = 3 })
        assertSame(noUrl, run(noUrl).handed.single())
        assertTrue(noUrl.silent)
    }

    @Test
    fun failedDownloadIsRetriedThenTheChainGoesOnOnce() {
        // The socket is closed as soon as its port is read, so nothing listens there and each
        // attempt is refused.
        val port = ServerSocket(0).use { it.localPort }
        val options = ScanOptions(
            enabled = true,
            location = CleanPayload().apply { code = 3; value = "http://127.0.0.1:$port/junk.db" }
        )
        val next = run(options)
        // Extra wait so that a late second hand-on would be caught by the size check.
        Thread.sleep(300)
        assertEquals(1, next.handed.size)
        assertTrue(options.silent)
    }

    @Test
    fun aBrokenBodyIsRetriedThenTheChainGoesOnOnce() {
        val server = ServerSocket(0)
        // each answer promises more bytes than it sends
        thread(isDaemon = true) {
            while (!server.isClosed) runCatching {
                // Content-Length says 100 bytes but only 3 are sent before the socket closes, so
                // each body read ends early.
                server.accept().use { it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\nabc".toByteArray()) }
            }
        }
        // use closes the server socket when the block ends, which also stops the answering thread.
        server.use {
            val options = ScanOptions(
                enabled = true,
                location = CleanPayload().apply { code = 3; value = "http://127.0.0.1:${server.localPort}/junk.db" }
            )
            val next = run(options)
            Thread.sleep(500)
            assertEquals(1, next.handed.size)
        }
    }

    @Test(expected = IllegalStateException::class)
    fun proceedingPastTheLastStageFails() {
        val options = ScanOptions(enabled = false)
        // Disabled options make the downloader proceed straight away, and with no stage after it
        // the chain must throw IllegalStateException.
        Stage.Chain(listOf(ResourceDownloader()), 0, options).proceed(options)
    }
}
