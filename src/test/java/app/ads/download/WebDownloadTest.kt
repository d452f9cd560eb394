/*
 * Drives the downloader service found under the ARouter path /extsrv/downloader against
 * Robolectric's shadow DownloadManager. The first call enqueues a request and records its download
 * id in DownloadRecords under the task key. A second call for the same url finds that record and
 * clears it instead of enqueuing, and a third enqueues again. The shadow's requestCount is the
 * running total of enqueued requests.
 */
package app.ads.download

import android.app.DownloadManager
import android.os.Environment
import app.data.storage.download.task.record.DownloadRecords
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.web.IDownloader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WebDownloadTest {

    @Test
    fun downloaderServiceEnqueuesAUrlAndRecordsItsDownload() {
        val app = RuntimeEnvironment.getApplication()
        val downloader = ARouter.getInstance().build("/extsrv/downloader").navigation() as IDownloader
        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
        val url = "https://example.com/files/game.apk?v=2"
        // another download the system already holds (Robolectric numbers downloads from 0, the platform from 1)
        app.getSystemService(DownloadManager::class.java).enqueue(DownloadManager.Request(android.net.Uri.parse("https://example.com/other")))

        downloader.download(url)
        // The enqueue is only seen once posted main-looper work has run, so the looper is drained
        // before counting.
        ShadowLooper.idleMainLooper()

        // Two requests: the one enqueued above plus this url.
        assertEquals(2, manager.requestCount)
        val taskKey = DownloadRecords.storage.keyOf("1")
        // The record stores the download id as a string, hence toLong to look the request up.
        val id = DownloadRecords.storage.getApi().request(taskKey).blockingGet().toLong()
        val request = shadowOf(manager.getRequest(id))
        assertEquals(url, request.uri.toString())
        // The destination name is the url's last path segment, "game.apk", without the "?v=2"
        // query.
        assertEquals("game.apk", request.destination.lastPathSegment)
        assertTrue(request.destination.path!!.contains(Environment.DIRECTORY_DOWNLOADS))
        // Mobile and wifi are both allowed, combined as bit flags.
        assertEquals(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI, request.allowedNetworkTypes)

        // the task is already recorded: the second call drops its record instead of downloading again
        downloader.download(url)
        // No idle is needed here: the record is dropped during the call itself, and no request is
        // added.
        assertEquals(2, manager.requestCount)
        assertEquals("", DownloadRecords.storage.getApi().request(taskKey).blockingGet())

        // with the record gone the next call downloads again
        downloader.download(url)
        ShadowLooper.idleMainLooper()
        assertEquals(3, manager.requestCount)
    }
}
