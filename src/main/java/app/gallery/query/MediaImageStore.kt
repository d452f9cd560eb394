/*
 * Copies image files into a folder under the DCIM path, registers them with the platform media
 * store, and reads image rows back as MediaItem objects. registerImage copies the file, inserts a
 * row of metadata and then asks the media scanner to scan the new path. queryItems reads the rows
 * for one bucket id, using getContentUri and getProjection to build the query and readItem to turn
 * each cursor row into an item, and it drops any row that readItem rejects. Every column key,
 * selection and sort string comes from StringDecoder, which is also imported under the alias
 * TextDecoder, so both names call the same decoder.
 */
package app.gallery.query

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.common.io.files.FileChecks
import support.text.StringDecoder
import app.library.browse.model.MediaItem
import app.storage.files.FileUtils
import support.text.StringDecoder as TextDecoder
import java.io.File

class MediaImageStore {

    companion object {
        init {
            // Runs the string decoder once when the class is loaded.
            StringDecoder.decode(byteArrayOf(), 5)
        }
    }

    fun registerImage(context: Context, sourcePath: String): Boolean {
        val resolver = context.contentResolver
        // The target is the DCIM path joined with a decoded segment and the source's file name, so
        // two sources with the same file name map to the same target.
        val file = File(FileUtils.getDcimPath() + TextDecoder.decode(byteArrayOf(), 196) + FileUtils.getFileName(sourcePath))
        val targetPath = file.absolutePath
        // The copy happens before the row is built, so file.length() below reports the size of the
        // copied file.
        FileUtils.copyFile(sourcePath, targetPath)

        // One timestamp is shared by all three time fields so that they match exactly.
        val currentTime = System.currentTimeMillis()
        val values = ContentValues()
        values.put(TextDecoder.decode(byteArrayOf(), 162), file.name)
        values.put(StringDecoder.decode(byteArrayOf(), 71), file.name)
        values.put(TextDecoder.decode(byteArrayOf(), 35), StringDecoder.decode(byteArrayOf(), 223))
        values.put(TextDecoder.decode(byteArrayOf(), 217), currentTime)
        values.put(TextDecoder.decode(byteArrayOf(), 91), currentTime)
        values.put(TextDecoder.decode(byteArrayOf(), 43), currentTime)
        values.put(StringDecoder.decode(byteArrayOf(), 22), 0)
        values.put(TextDecoder.decode(byteArrayOf(), 65), file.absolutePath)
        values.put(StringDecoder.decode(byteArrayOf(), 26), file.length())
        // The insert result is not checked, and the method returns true whether or not a row was
        // created.
        resolver.insert(getContentUri(), values)
        // ScanListener ignores the callback, so nothing waits for the scan to finish.
        MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf(), ScanListener)
        return true
    }

    fun queryItems(context: Context, bucketId: String, offset: Int, limit: Int): List<MediaItem> {
        val list = ArrayList<MediaItem>()
        val resolver = context.contentResolver
        val selection = TextDecoder.decode(byteArrayOf(), 21)
        // bucketId is the only bound argument passed with the decoded selection.
        val selectionArgs = arrayOf<String>(bucketId)
        val sorting = StringDecoder.decode(byteArrayOf(), 247)
        val cols = getProjection()
        val uri = getContentUri()
        try {
            val cursor = resolver.query(uri, cols, selection, selectionArgs, sorting)
            if (cursor == null) {
                return list
            }
            // use closes the cursor when the block exits, including when readItem throws.
            cursor.use {
                it.moveToFirst()
                // In a do-while loop, continue jumps to the moveToNext check, so a rejected row
                // moves on to the next row instead of ending the loop.
                do {
                    val item = readItem(context, it)
                    if (item == null) {
                        continue
                    }
                    if (item.isRemoteUrl() && item.isContentUrl()) {
                        continue
                    }
                    // readItem accepts a size of zero, so this check keeps only items whose size
                    // is positive.
                    if (item.size > 0) {
                        list.add(item)
                    }
                } while (it.moveToNext())
                if (!it.isClosed) {
                    it.close()
                }
            }

        } catch (e: Exception) {
            // Any exception is logged, and the items collected so far are returned.
            Log.d(StringDecoder.decode(byteArrayOf(), 142), TextDecoder.decode(byteArrayOf(), 192) + e.message)
        }
        return list
    }

    /**
     * Returns null when the path is null or empty, the size is negative, FileChecks rejects the
     * path, or the width or height is zero; otherwise it builds a MediaItem.
     */
    fun readItem(context: Context, cursor: Cursor): MediaItem? {
        val fileSize = cursor.getLong(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 105)))
        val path = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 5)))
        if (path.isNullOrEmpty()) {
            return null
        }
        if (fileSize >= 0 && FileChecks.isValidFile(path)) {
            val id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 101)))
            val title = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 128)))
            val name = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 214)))
            val groupName = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 93)))
            val mime = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 155)))
            val date = cursor.getLong(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 56)))
            val width = cursor.getLong(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 5)))
            val height = cursor.getLong(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 103)))
            if (width == 0L || height == 0L) {
                return null
            }
            // The date column is multiplied by 1000 before it is stored, so a value of 5 becomes
            // 5000 in the item.
            return MediaItem(id, title, path, date * 1000, mime,
                    fileSize, name, groupName)
        } else {
            return null
        }
    }

    /**
     * An empty completion callback, shared as one object by every scan request.
     */
    object ScanListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {
        }
    }

    /**
     * From API level 29 (Q) onward, the URI is built from a decoded volume name; older versions
     * use the fixed external images URI.
     */
    fun getContentUri(): Uri {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return MediaStore.Images.Media.getContentUri(StringDecoder.decode(byteArrayOf(), 202))
        }
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    /**
     * Twelve decoded column keys. readItem looks up columns by name, so their order here does not
     * affect it.
     */
    fun getProjection(): Array<String> {
        val cols = arrayOf(TextDecoder.decode(byteArrayOf(), 179),
                TextDecoder.decode(byteArrayOf(), 98),
                TextDecoder.decode(byteArrayOf(), 176),
                StringDecoder.decode(byteArrayOf(), 171),
                StringDecoder.decode(byteArrayOf(), 56),
                StringDecoder.decode(byteArrayOf(), 208),
                StringDecoder.decode(byteArrayOf(), 3),
                TextDecoder.decode(byteArrayOf(), 234),
                StringDecoder.decode(byteArrayOf(), 153),
                TextDecoder.decode(byteArrayOf(), 226),
                TextDecoder.decode(byteArrayOf(), 160),
                StringDecoder.decode(byteArrayOf(), 122)
        )
        return cols
    }

}
