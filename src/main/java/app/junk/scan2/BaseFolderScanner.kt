package app.junk.scan2

import android.net.Uri
import app.cache.model3.PageDetail
import app.media.model.Track
import java.util.concurrent.atomic.AtomicBoolean

/** Base of the junk scanners that walk a SAF tree (Android/data on Android 11+). */
abstract class BaseFolderScanner : FolderLoader {
    /** True while a scan walks the tree. */
    val running = AtomicBoolean(false)

    fun cancel() {
        AdController.set(true)
        running.set(false)
    }

    fun buildCard(packageName: String, file: PageDetail, path: String, size: Long, scanType: Int, uri: Uri?): Track =
        junkTrack(packageName, file, path, size, scanType, uri)

    companion object {
        /** Cancel request shared by the tree scanners: the next load clears it and returns at once. */
        @JvmField
        val AdController = AtomicBoolean(false)
    }
}
