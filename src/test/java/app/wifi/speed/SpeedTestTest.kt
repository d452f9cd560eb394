/*
 * Tests the network-test scene's download speed measurement and the shell runner its delay check
 * uses. The download test serves 512 KiB from a JDK HttpServer on a free loopback port and puts
 * that URL in the remote-config cache as a JSON string nested under params. It then runs
 * getTaskData in the NetworkTestViewModel's scope and pumps the main looper until the task
 * finishes. Progress and the reported speeds are then read from the model's LiveData. The
 * file-wide suppression lets the test reach members that Kotlin would otherwise hide from it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.wifi.speed

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.config.online.OnlineConfigData
import app.config.online.RemoteConfigCache
import app.core.value.TaggedValue
import app.junk.permission.ShellExecutor
import app.networktest.viewmodel.NetworkTestViewModel
import app.networktest.viewmodel.SecurityViewModelFactory
import app.networktest.viewmodel.getTaskData
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class SpeedTestTest {

    @Test
    fun speedTestMeasuresADownloadFromTheConfiguredServer() {
        // The bytes cycle through the values 0 to 255, since toByte wraps. The length sent in the
        // headers is body.size, 524288 bytes, so the response has a fixed length.
        val body = ByteArray(512 * 1024) { it.toByte() }
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/file") { exchange ->
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // The speed test reads its download URL from the online config (its key is a hidden string).
            val url = "http://127.0.0.1:${server.address.port}/file"
            val config = mapOf("params" to mapOf("" to Gson().toJson(mapOf("wifi_url" to url))))
            // Writing the map out as JSON and reading it back with Gson builds an OnlineConfigData
            // as a parsed config response would.
            RemoteConfigCache.stateHolder.value = Gson().fromJson(Gson().toJson(config), OnlineConfigData::class.java)

            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val model = ViewModelProvider(activity, SecurityViewModelFactory())[NetworkTestViewModel::class.java]
            val reports = mutableListOf<TaggedValue<Long>>()
            // observeForever needs no lifecycle owner, so every value posted during the run is
            // collected.
            model.delayListLiveData.observeForever { reports += it }

            var done = false
            // viewModelScope dispatches on the main thread, so the suspending getTaskData only
            // moves forward while the loop below idles the looper.
            model.viewModelScope.launch { done = model.getTaskData(activity) }
            val deadline = System.currentTimeMillis() + 20_000
            while (!done && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(10)
            }
            ShadowLooper.idleMainLooper()

            assertTrue("the download ends", done)
            assertEquals(60f, model.progressLiveData.value)
            // Code 0 marks a successful report, and its value must be a positive byte rate.
            assertTrue("a speed in bytes/s is reported: $reports", reports.any { it.code == 0 && (it.value ?: 0L) > 0L })
        } finally {
            server.stop(0)
        }
    }

    // The delay check runs its command through the shell; one that prints more than a pipe holds still ends.
    @Test
    fun aShellCommandWithMoreOutputThanAPipeHoldsEnds() {
        // The command prints about 1,288,895 bytes (numbers 1 to 200000 with newlines), far more
        // than a pipe buffer holds. A thread lets the test bound the wait.
        val run = Thread { ShellExecutor.execute("seq 1 200000") }.apply { start() }
        run.join(20_000)
        // join returns after 20 seconds even if the thread is still running, so isAlive is what
        // tells a finished command from a stuck one.
        assertFalse("the command has ended", run.isAlive)
    }
}
