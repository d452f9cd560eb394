/*
 * Holds one download's title, address, icon, paths, byte counts, modification time, completion
 * flag and optional tag as fixed values. Building an instance also parses a fixed UUID. The file
 * size is read from disk when asked, not from the stored counts. A stored record can be looked up
 * by title through the app data repository. Equality and hashing use all ten constructor values.
 */
package app.download

import android.graphics.drawable.Drawable
import android.text.TextUtils
import app.context.getApplicationContext
import support.text.StringDecoder as ByteStringDecoder
import java.io.File
import java.util.UUID

class DownloadInfo(
    val title: String,
    val url: String,
    val icon: Drawable,
    private val savePath: String,
    private val totalBytes: Long,
    val downloadedBytes: Long,
    private val lastModified: Long,
    val filePath: String,
    private val completed: Boolean,
    private val tag: String?
) {
    init {
        // Parses a fixed UUID; construction fails if it is malformed.
        UUID.fromString(ByteStringDecoder.decode(byteArrayOf(), 165))
    }

    /**
     * Reads the length from disk on each call; an empty path gives 0 without touching the file
     * system, and java.io.File reports 0 for a missing file.
     */
    fun getFileSize(): Long = if (TextUtils.isEmpty(filePath)) 0 else File(filePath).length()

    /** The app label the lists show and search; whether the app is a system app; its package file size. */
    val downloadUrl: String get() = url
    val isCompleted: Boolean get() = completed
    fun lastModified(): Long = lastModified

    /**
     * Passes the application context and this title to the repository and returns its nullable
     * result unchanged.
     */
    fun loadByTitle(): Long? {
        val instance = AppDataRepository
        val context = getApplicationContext()
        return instance.queryByTitle(context, title)
    }

    override fun toString(): String =
        "" + url + "\n" + icon + "\n" + savePath + "\n" + totalBytes + "\n" +
            downloadedBytes + "\n" + lastModified + "\n" + filePath + completed + "\n" + tag

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadInfo) return false
        return title == other.title && url == other.url && icon == other.icon &&
            savePath == other.savePath && totalBytes == other.totalBytes &&
            downloadedBytes == other.downloadedBytes && lastModified == other.lastModified &&
            filePath == other.filePath && completed == other.completed && tag == other.tag
    }

    /**
     * Mixes the same ten fields as equals with the usual multiply-by-31 scheme, so equal instances
     * hash alike; completed adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + savePath.hashCode()
        result = 31 * result + totalBytes.hashCode()
        result = 31 * result + downloadedBytes.hashCode()
        result = 31 * result + lastModified.hashCode()
        result = 31 * result + filePath.hashCode()
        result = 31 * result + (if (completed) 1 else 0)
        return 31 * result + (tag?.hashCode() ?: 0)
    }
}
