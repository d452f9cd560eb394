/*
 * Registers a router-addressed downloader that queues a URL with the platform DownloadManager
 * unless a record for it already exists. init must run with a non-null Context to create the
 * DownloadWatcher and register it as a receiver. download derives a task key from the URL hash,
 * looks it up in DownloadRecords and, on an empty result, enqueues the download and stores the
 * returned id under that key. A stored id greater than zero instead leads to removal of the
 * matching entry through AppComponentHolder, and no new download is queued.
 */
package app.download.web.impl

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import support.text.StringDecoder
import app.data.storage.download.task.record.DownloadRecords
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.IDownloader
import com.tz.gg.zz.adsmodule.d.DownloadWatcher
import common.reactive.ext.result.onResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString
import support.text.StringDecoder as TextDecoder

@Route(path = "/extsrv/downloader")
class DownloaderService : IDownloader {

    /**
     * Set only by init; reading it before init succeeds throws
     * UninitializedPropertyAccessException.
     */
    lateinit var watcher: DownloadWatcher

    /**
     * A null context returns early and leaves the watcher unset, so a later call with a real
     * context can still set it up.
     */
    override fun init(context: Context?) {
        if (context == null) return
        // Guards against creating and registering a second watcher when init is called again.
        if (!::watcher.isInitialized) {
            watcher = DownloadWatcher(context)
            // register the receiver only once per watcher
            if (watcher.registered.compareAndSet(false, true)) {
                val filter = IntentFilter()
                filter.addAction(StringDecoder.decode(byteArrayOf(), 139))
                filter.addAction(TextDecoder.decode(byteArrayOf(), 80))
                watcher.context.registerReceiver(watcher, filter)
            }
        }
    }

    override fun download(url: String) {

        val signName = StringDecoder.decode(byteArrayOf(), 100)
        val hashCode = url.hashCode()
        // Packs the 32-bit hash big-endian, so hash 0x12345678 gives hex "12345678" and -1 gives
        // "ffffffff".
        val hashBytes = byteArrayOf((hashCode shr 24).toByte(), (hashCode shr 16).toByte(), (hashCode shr 8).toByte(), hashCode.toByte())
        val taskKey = DownloadRecords.sign(signName, hashBytes.toByteString().hex())
        // The action receives the stored value for the key. An empty string means no download was
        // recorded, and any other value is an id written by the put below.
        DownloadRecords.storage.getApi().request(taskKey).onResult(
            action = { path: String ->
                if (path.isEmpty()) {
                    // file name is the part after the last '/' that comes before the first '?'
                    val fileName = if (url.isEmpty()) {
                        ""
                    } else {
                        var lastSlash = -1
                        var queryStart = -1
                        // Stops at the first '?', so slashes inside the query are ignored. For
                        // "h/a/b.apk?v=1", lastSlash is 3 and queryStart is 9, giving "b.apk". A
                        // URL without '/' keeps its whole start, and one ending in '/' gives an
                        // empty name.
                        for (index in url.indices) {
                            val c = url[index]
                            if (c == '/') {
                                lastSlash = index
                            } else if (c == '?') {
                                queryStart = index
                                break
                            }
                        }
                        if (queryStart != -1) url.substring(lastSlash + 1, queryStart) else url.substring(lastSlash + 1)
                    }
                    val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    // Creates the public Downloads directory if missing so the destination exists
                    // before enqueue. The mkdirs result is not checked.
                    if (!path.exists()) path.mkdirs()
                    val downloadId = AppComponentHolder.downloadManager.enqueue(
                        DownloadManager.Request(Uri.parse(url))
                            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                            .setTitle(StringDecoder.decode(byteArrayOf(), 177) + taskKey + """]""")
                            .setDescription(TextDecoder.decode(byteArrayOf(), 163))
                            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                    )
                    // Storing the id as text is what the else branch later parses back with
                    // toLongOrNull.
                    DownloadRecords.storage.put(taskKey, downloadId.toString())
                    AppComponentHolder.logger.info(
                        TextDecoder.decode(byteArrayOf(), 114) + taskKey + StringDecoder.decode(byteArrayOf(), 49) +
                            url + StringDecoder.decode(byteArrayOf(), 66) + downloadId.toString()
                    )
                    // Posts the toast to the main dispatcher so it is shown on the main thread
                    // whatever thread runs the callback.
                    GlobalScope.launch(Dispatchers.Main) {
                        Toast.makeText(
                            AppComponentHolder.context,
                            TextDecoder.decode(byteArrayOf(), 141),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // A value that is not a number becomes 0 and, like a zero or negative id,
                    // falls to the warning branch.
                    val appId = path.toLongOrNull() ?: 0L
                    if (appId > 0) {
                        // The key is looked up from the stored id and then removed. The download
                        // is not queued again here.
                        val key = AppComponentHolder.getTaskKey(appId)
                        AppComponentHolder.logger.debug(
                            TextDecoder.decode(byteArrayOf(), 202) + key + StringDecoder.decode(byteArrayOf(), 181) +
                                taskKey + StringDecoder.decode(byteArrayOf(), 18) + url +
                                StringDecoder.decode(byteArrayOf(), 19) + path
                        )
                        AppComponentHolder.remove(key)
                    } else {
                        AppComponentHolder.logger.warn(
                            TextDecoder.decode(byteArrayOf(), 33) + taskKey + TextDecoder.decode(byteArrayOf(), 140) +
                                url + StringDecoder.decode(byteArrayOf(), 229) + path
                        )
                    }
                }
            }
        )
    }
}
