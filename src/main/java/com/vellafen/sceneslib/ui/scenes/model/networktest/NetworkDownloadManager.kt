package com.vellafen.sceneslib.ui.scenes.model.networktest

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.main.device.network.download.DownloadListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The speed test's download: reads a URL over HttpURLConnection on an IO thread while [isRunning]
 * holds, handing each received block to the progress listener of [downloadFile]; when the download
 * ends (read to the end, stopped, or failed) its [callback] hears [DownloadListener.onClose] on the
 * main thread, a failure first through [DownloadListener.onFailed]. Bound to [owner]'s lifecycle.
 */
class NetworkDownloadManager(private val owner: LifecycleOwner) {

    /** Where the test's speed reports go. */
    var callback: DownloadListener? = null

    /** The same listener, under the name the progress side reads it by. */
    val listener: DownloadListener? get() = callback

    val isRunning = AtomicBoolean(false)

    private var job: Job? = null

    fun downloadFile(url: String, progress: DownloadListener) {
        isRunning.set(true)
        job = owner.lifecycleScope.launch(Dispatchers.IO) {
            var failure: Throwable? = null
            var connection: HttpURLConnection? = null
            try {
                connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = TIMEOUT_MS
                connection.readTimeout = TIMEOUT_MS
                val total = connection.contentLengthLong
                val buffer = ByteArray(BUFFER_SIZE)
                var received = 0L
                connection.inputStream.use { input ->
                    while (isRunning.get()) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        received += n
                        progress.update(n.toLong(), total, if (received == total) 1 else 0)
                    }
                }
            } catch (e: Exception) {
                failure = e
            } finally {
                connection?.disconnect()
            }
            val wasRunning = isRunning.getAndSet(false)
            withContext(Dispatchers.Main) {
                if (failure != null && wasRunning) progress.onFailed(failure)
                callback?.onClose()
            }
        }
    }

    /** Ends the running download; its listener then hears onClose. */
    fun stop() {
        isRunning.set(false)
    }

    /** Ends the running download without reporting its end. */
    fun cancel() {
        isRunning.set(false)
        job?.cancel()
    }

    private companion object {
        const val TIMEOUT_MS = 10_000
        const val BUFFER_SIZE = 16 * 1024
    }
}
