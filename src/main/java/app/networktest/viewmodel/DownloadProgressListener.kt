/*
 * Relays download events to the manager's listener while summing progress into two caller-owned
 * counters. Each update adds its bytes to downloadedBytes. Once a chunk reports currentBytes equal
 * to totalBytes, its completed count is added too. The listener then receives the running totals
 * rather than the per-chunk totals.
 */
package app.networktest.viewmodel

import app.main.device.network.download.DownloadListener
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlin.jvm.internal.Ref

class DownloadProgressListener(
    val downloadManager: NetworkDownloadManager,
    val downloadedBytes: Ref.LongRef,
    val completedCount: Ref.LongRef
) : DownloadListener {
    override fun onClose() {
    }

    override fun onPauseChanged(pause: Boolean) {
        downloadManager.listener?.onPauseChanged(pause)
    }

    override fun onFailed(throwable: Throwable) {
        downloadManager.listener?.onFailed(throwable)
    }

    override fun update(currentBytes: Long, totalBytes: Long, completed: Long) {
        downloadedBytes.element += currentBytes
        // A finished chunk adds its count to the completed total
        if (currentBytes == totalBytes) {
            completedCount.element += completed
        }
        downloadManager.listener?.update(currentBytes, downloadedBytes.element, completedCount.element)
    }
}
