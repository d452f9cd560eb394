/*
 * Copies a video into the DCIM area and registers it in the media store, and separately turns
 * media store cursor rows into MediaItem objects. insertVideo copies the source file and builds a
 * ContentValues row from the copy: its name, the current time, its absolute path, its length and
 * one decoded constant. It inserts that row at the URI chosen by getVideoContentUri, then asks the
 * media scanner to scan the new path. readVideo reads only the cursor's current row, so the caller
 * must position the cursor first.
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
import support.text.StringDecoder as ByteDecoder
import app.library.browse.model.MediaItem
import app.storage.files.FileUtils
import java.io.File
import support.text.StringDecoder

class VideoInserter {

    fun insertVideo(context: Context,url:String): Boolean {
        val mContentResolver = context.contentResolver
        // The destination path is the DCIM path, then a decoded separator, then the name
        // FileUtils.getFileName derives from url.
        val saveVideo = File(FileUtils.getDcimPath() + StringDecoder.decode(byteArrayOf(), 105) + FileUtils.getFileName(url))
        val videoPath: String = saveVideo.getAbsolutePath()
        // The copy must finish before the row is built, because saveVideo.length() below measures
        // the copied file.
        FileUtils.copyFile(url,videoPath)
        val valuesVideos = ContentValues()
        // The time is read once and stored under three keys, so all three time fields hold the
        // same value.
        val mSystemTime = System.currentTimeMillis()
        valuesVideos.put(StringDecoder.decode(byteArrayOf(), 161), saveVideo.name)
        valuesVideos.put(StringDecoder.decode(byteArrayOf(), 235), saveVideo.name)
        valuesVideos.put(ByteDecoder.decode(byteArrayOf(), 146), ByteDecoder.decode(byteArrayOf(), 182))
        valuesVideos.put(ByteDecoder.decode(byteArrayOf(), 147), mSystemTime)
        valuesVideos.put(ByteDecoder.decode(byteArrayOf(), 171), mSystemTime)
        valuesVideos.put(StringDecoder.decode(byteArrayOf(), 214), mSystemTime)
        valuesVideos.put(ByteDecoder.decode(byteArrayOf(), 186), saveVideo.absolutePath)
        valuesVideos.put(ByteDecoder.decode(byteArrayOf(), 64), saveVideo.length())
        // ContentResolver.insert may return null if the provider rejects the row; here that result
        // is only logged.
        val uri: Uri? = mContentResolver.insert(getVideoContentUri(),valuesVideos)
        Log.d(StringDecoder.decode(byteArrayOf(), 218), StringDecoder.decode(byteArrayOf(), 155) + uri)
        // The scan uses an empty MIME type array and ScanListener, which takes no action when the
        // scan completes.
        MediaScannerConnection.scanFile(context, arrayOf(saveVideo.path), arrayOf<String>(), ScanListener)
        return true
    }

    /**
     * 获取视频的Uri地址
     */
    fun getVideoContentUri() : Uri{
        val uri :Uri
        // From Android Q (API 29) on, the URI comes from getContentUri with a decoded volume name;
        // older versions use the fixed external video URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Video.Media.getContentUri(ByteDecoder.decode(byteArrayOf(), 228))
        } else {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        return uri
    }


    /**
     * Each column is looked up by name on every call, so all of them must be present in the
     * cursor's projection.
     */
    fun readVideo(context: Context, videoCursor: Cursor): MediaItem {
        val videoId = videoCursor.getLong(videoCursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 185)))
        val videoAlbumId = videoCursor.getString(videoCursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 122)))
        val videoTitle = videoCursor.getString(videoCursor.getColumnIndex(ByteDecoder.decode(byteArrayOf(), 23)))
        val videoMimeType = videoCursor.getString(videoCursor.getColumnIndex(ByteDecoder.decode(byteArrayOf(), 99)))
        val videoAlbum = videoCursor.getString(videoCursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 245)))
        val videoData = videoCursor.getString(videoCursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 91)))
        val videoDateAdded = videoCursor.getLong(videoCursor.getColumnIndex(ByteDecoder.decode(byteArrayOf(), 47)))
        val videoSize =videoCursor.getLong(videoCursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 5)))
        // The date value is multiplied by 1000 before it goes into MediaItem; for example, 5
        // becomes 5000.
        return MediaItem(videoId,videoTitle,videoData,videoDateAdded * 1000,videoMimeType,videoSize,videoAlbumId,videoAlbum)
    }


    /**
     * Completion callbacks arrive here and are ignored.
     */
    object ScanListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {

        }

    }

    companion object {
        // Runs the string decoder once when the class is loaded.
        init {
            StringDecoder.decode(byteArrayOf(), 227)
        }
    }


}
