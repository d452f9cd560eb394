/*
 * Moves one media item to a backup copy and then removes it from the device's media store. execute
 * reads a MediaItem from the job holder, picks a backup directory (an app folder on external
 * storage, else the cache directory, else a path built from the package name), and copies the
 * item's file there. Only when that copy succeeds does it call removeItem, which deletes the store
 * row and reports a RemoveStatus through a lambda. execute then records a history row or deletes
 * the original file, depending on that status, and forwards the status to the optional callback.
 */
package app.gallery.recycle.jobs.impl

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import app.anim.filter.LoggerFactory
import app.gallery.base.context.AppContextHolder
import app.gallery.recycle.data.HistoryInserter
import app.cache.entity.HistoryRecord
import app.gallery.recycle.jobs.Job
import app.library.browse.model.MediaItem
import app.gallery.query.MediaImageStore
import app.gallery.query.VideoInserter
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import com.vellafen.gallery.datebase.GalleryDataBase
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * A Job that takes its input from request.value and reports the removal outcome to callback, which
 * may be null. The constructor context is the one removeItem uses for deletion and for permission
 * prompts.
 */
class MediaRemover constructor(
    private val request: Job.Holder,
    val context: Context,
    private val callback: ((RemoveStatus) -> Unit)?
) : Job {

    companion object {
        init {
            // Runs once, when the class is first initialized, before any job of this type
            // executes.
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 62)
        }
    }

    /**
     * Every path returns true, whether or not anything was copied or removed, so callers cannot
     * tell success from this value. Non-MediaItem values and items with a null path are ignored.
     */
    override fun execute(): Boolean {
        Log.d(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 37),
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 89)
        )
        val value = request.value
        if (value is MediaItem) {
            val uri = value.artist
            if (uri != null) {
                // This local context comes from AppContextHolder and shadows the constructor
                // property inside this block; removeItem still uses the constructor context.
                val context = AppContextHolder.getContext()
                var success = false

                // A NullPointerException from the storage state lookup is caught, so a failed
                // lookup does not abort the job.
                val externalStorageState: String = try {
                    Environment.getExternalStorageState()
                } catch (e: NullPointerException) {
                    ""
                }
                // Backup directory on external storage, or null when it can't be used
                var backupDir: File? = run {
                    // The external folder is used only when the storage state matches a fixed
                    // value and a permission check returns 0 (PackageManager.PERMISSION_GRANTED);
                    // otherwise the block yields null and the cache directory is tried.
                    if (oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 218) == externalStorageState
                        && context.checkCallingOrSelfPermission(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 65)) == 0
                    ) {
                        val rootDir = File(
                            File(Environment.getExternalStorageDirectory(), oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 17)),
                            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 90)
                        )
                        // The app folder is nested under the package name, so each app installed
                        // on the device gets its own folder.
                        val appDir = File(File(rootDir, context.packageName), oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 238))
                        if (!appDir.exists()) {
                            if (!appDir.mkdirs()) {
                                Log.d(
                                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 111),
                                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 120)
                                )
                                // Returning from run with null skips the subfolder step and sends
                                // control to the cache-directory fallback.
                                return@run null
                            }
                            try {
                                // A file is created inside the app folder only when that folder is
                                // newly made. An IOException here is logged and ignored, so the
                                // backup still goes ahead.
                                File(appDir, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 183)).createNewFile()
                            } catch (e: IOException) {
                                Log.d(
                                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 18),
                                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 127)
                                )
                            }
                        }
                        val dir = File(appDir, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 80))
                        // The subfolder is reused when it already exists. It fails only when it is
                        // missing and cannot be created.
                        if (!dir.exists() && !dir.mkdirs()) {
                            Log.d(
                                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 3),
                                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 78)
                            )
                            null
                        } else {
                            dir
                        }
                    } else {
                        null
                    }
                }
                if (backupDir == null) {
                    backupDir = context.cacheDir
                }
                // Last fallback: a path is built from a fixed prefix and the package name. It is
                // not created here, so a missing directory shows up later as a copy failure.
                if (backupDir == null) {
                    val builder = StringBuilder()
                        .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 213)).append(context.packageName)
                    val fallbackPath = o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoo0000(byteArrayOf(), 80, builder)
                    val tag = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 195)
                    val message = String.format(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 237), fallbackPath)
                    Log.d(tag, message)
                    backupDir = File(fallbackPath)
                }
                // Keeps only the file name after the last slash or backslash. For example,
                // "/storage/DCIM/a.jpg" gives index 13, so "a.jpg" is joined to the backup
                // directory. With no separator, indexOfLast returns -1 and the whole string is
                // used.
                val backupPath = backupDir.absolutePath + oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 82) +
                        uri.substring(uri.indexOfLast { it == '\\' || it == '/' } + 1)
                Log.d(
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 70),
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 126) + backupPath
                )

                // Copy the original into the backup directory before it is removed
                val sourcePath = value.artist!!
                try {
                    val sourceFile = File(sourcePath)
                    // Directories, missing files and unreadable files are skipped without an
                    // exception, leaving success false.
                    if (sourceFile.exists() && sourceFile.isFile && sourceFile.canRead()) {
                        val inStream = FileInputStream(sourcePath)
                        val outStream = FileOutputStream(backupPath)
                        // Copies in 1024-byte chunks; read returns -1 at end of file. The loop
                        // writes only the c bytes actually read.
                        val bytes = ByteArray(1024)
                        var c: Int
                        while (-1 != (inStream.read(bytes).also { c = it })) {
                            outStream.write(bytes, 0, c)
                        }
                        inStream.close()
                        outStream.flush()
                        outStream.close()
                        // Set only after the whole copy and close finish. Any exception above
                        // jumps to the catch with success still false.
                        success = true
                    }
                } catch (e: Exception) {
                    Log.d(
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 100),
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 16) + e.message
                    )
                }

                Log.d(
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 243),
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 89) + success
                )
                // Without a complete backup copy, nothing is deleted and the callback is never
                // called.
                if (success) {
                    removeItem(value) {
                        // Only ordinals 0 and 1 are acted on; any other status is dropped without
                        // calling the callback.
                        when (it.ordinal) {
                            0 -> {
                                // The history type depends on the item's URL kind; when the item
                                // is neither a remote nor a content URL, type stays null.
                                var type: String? = null
                                if (value.isRemoteUrl) {
                                    type = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 157)
                                } else if (value.isContentUrl) {
                                    type = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 155)
                                }
                                // The history row links the media id to the backup path, size,
                                // type and current time. mediaId!! throws if the item has no id.
                                HistoryInserter(GalleryDataBase.galleryDatabase.galleryDao).insert(
                                    HistoryRecord(
                                        value.mediaId!!,
                                        backupPath,
                                        value.size,
                                        type,
                                        System.currentTimeMillis()
                                    )
                                )
                                callback?.invoke(it)
                            }
                            1 -> {
                                // For ordinal 1, the callback runs first, and then the original
                                // file at the item's path is deleted from disk.
                                callback?.invoke(it)
                                val path = value.artist
                                if (path != null) {
                                    val file = File(path)
                                    // A regular file is deleted directly. Any other path,
                                    // including a directory, goes through deleteRecursively, and
                                    // only a false result or an IOException is logged.
                                    if (file.isFile) {
                                        try {
                                            file.delete()
                                        } catch (ex: Exception) {
                                            LoggerFactory.error("FileUtils deleteFile failed,file=" + path)
                                        }
                                    } else {
                                        try {
                                            if (!file.deleteRecursively()) {
                                                LoggerFactory.error("FileUtils deleteFile-dir failed,file=" + path)
                                            }
                                        } catch (ex: IOException) {
                                            LoggerFactory.error("FileUtils deleteFile-dir failed,file=" + path)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Deletes the store row at the item's mediaId, using an image content URI for remote-URL items
     * and a video content URI otherwise. An empty or null path does nothing and reports nothing.
     */
    fun removeItem(item: MediaItem, result: (RemoveStatus) -> Unit) {
        if (item.isRemoteUrl) {
            val resolver = MediaImageStore()
            val context = context
            val path: String? = item.artist
            if (path != null && path.isNotEmpty()) {
                val contentResolver = context.applicationContext.contentResolver
                // mediaId!! throws before the delete when the item has no id.
                val deleteUri = ContentUris.withAppendedId(resolver.contentUri, item.mediaId!!)
                try {
                    // The number of rows deleted is not checked, so REMOVED is reported even when
                    // no row matched.
                    contentResolver.delete(deleteUri, null, null)
                    Log.d(
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 48),
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 240) + item.artist
                    )
                } catch (securityException: Exception) {
                    // On API 29+, a RecoverableSecurityException with an Activity context launches
                    // the system consent prompt with request code 100. The item's path is placed
                    // in the extras, and REJECT_BY_PERMISSION is reported. In every other failure
                    // case in this branch, no status is reported.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (securityException is RecoverableSecurityException
                            && context is Activity
                        ) {
                            val extras = Bundle()
                            extras.putString(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 25), item.artist)
                            context.startIntentSenderForResult(
                                securityException.userAction.actionIntent.intentSender,
                                100,
                                null,
                                0,
                                0,
                                0,
                                extras
                            )
                            result(RemoveStatus.REJECT_BY_PERMISSION)
                        }
                    }
                    Log.d(
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 254),
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 42) + item.artist
                    )
                    // Returning here keeps REMOVED from also being reported after a failure.
                    return
                }
                result(RemoveStatus.REMOVED)
            }
        } else {
            val videoInserter = VideoInserter()
            val context = context
            val path: String? = item.artist
            if (path != null && path.isNotEmpty()) {
                val contentResolver = context.contentResolver
                val deleteUri = ContentUris.withAppendedId(videoInserter.videoContentUri, item.mediaId!!)
                try {
                    contentResolver.delete(deleteUri, null, null)
                    Log.d(
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 123),
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 144) + item.artist
                    )
                } catch (securityException: Exception) {
                    // Unlike the image branch, a failure that is not a recoverable API 29+ case
                    // reports REMOVED. A recoverable failure with a non-Activity context reports
                    // nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        && securityException is RecoverableSecurityException
                    ) {
                        if (context is Activity) {
                            // Same consent prompt and request code as the image branch, but
                            // without extras.
                            context.startIntentSenderForResult(
                                securityException.userAction.actionIntent.intentSender,
                                100,
                                null,
                                0,
                                0,
                                0,
                                null
                            )
                            result(RemoveStatus.REJECT_BY_PERMISSION)
                        }
                    } else {
                        result(RemoveStatus.REMOVED)
                    }
                    Log.d(
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 229),
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 254) + item.artist
                    )
                    return
                }
                result(RemoveStatus.REMOVED)
            }
        }
    }
}
