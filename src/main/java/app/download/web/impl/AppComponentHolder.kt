package app.download.web.impl

import android.app.DownloadManager
import android.content.Context
import app.anim.filter.LoggerFactory
import app.base.common.lib.core.app.AppComponentHolder as AppHolder
import app.data.storage.download.task.record.DownloadRecords

/** What [DownloaderService] uses of the app: the context, the system DownloadManager, its log and download records. */
object AppComponentHolder {

    val context: Context get() = AppHolder.baseAppComponent.applicationContext()

    val downloadManager: DownloadManager
        get() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    val logger: LoggerFactory.AdLogger by lazy { LoggerFactory.getLogger(DownloaderService::class.java.simpleName) }

    /** The task key recorded for the DownloadManager download [downloadId], "" when none is. */
    fun getTaskKey(downloadId: Long): String = DownloadRecords.storage.keyOf(downloadId.toString())

    /** Drops the record of the task [key]. */
    fun remove(key: String) {
        DownloadRecords.storage.remove(key)
    }
}
