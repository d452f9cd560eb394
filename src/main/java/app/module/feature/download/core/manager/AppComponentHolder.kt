package app.module.feature.download.core.manager

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.base.common.lib.core.app.AppComponentHolder as AppHolder
import sdk.ads.content.SharedFileProvider
import java.io.File

/**
 * Install handler of the ads' downloads: finds a finished download by its DownloadManager id and hands
 * the downloaded APK to the package installer through the ads' file provider.
 */
class AppComponentHolder(private val context: Context) {

    private val downloadManager: DownloadManager
        get() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /** The local file of the successful download [id], or null when it is unknown or not done. */
    fun getById(id: Long): File? {
        downloadManager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (!cursor.moveToFirst()) return null
            val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            if (status != DownloadManager.STATUS_SUCCESSFUL) return null
            val local = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)) ?: return null
            val path = Uri.parse(local).path ?: return null
            return File(path)
        }
        return null
    }

    /** Opens the installer for the downloaded APK [file]; does nothing without a file. */
    fun handle(file: File?) {
        if (file == null || !file.exists()) return
        val uri = SharedFileProvider.uriFor(context, file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, MIME_APK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    companion object {
        private const val MIME_APK = "application/vnd.android.package-archive"

        @JvmStatic
        val instance: AppComponentHolder by lazy { AppComponentHolder(AppHolder.baseAppComponent.application()) }
    }
}
