/*
 * Builds an Attachment from the current row of a video cursor, then counts matching rows in the
 * external video store. queryVideo copies three columns into the Attachment, sets its url to a
 * decoded constant, and stores the count in kind.
 */
package app.gallery.query

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import support.text.StringDecoder as ByteDecoder
import app.util.format.message.LogFormatter as Formatter2
import app.library.browse.model.Attachment
import support.text.StringDecoder

class VideoQuery {

    fun getProjection() : Array<String> {
        return arrayOf(
            ByteDecoder.decode(byteArrayOf(), 169),
            ByteDecoder.decode(byteArrayOf(), 169),
            StringDecoder.decode(byteArrayOf(), 236)
        )
    }

    fun queryVideo(
        context: Context,
        video: Cursor
    ): Attachment {
        var attachment = Attachment()
        var videoName = video.getString(video.getColumnIndex(StringDecoder.decode(byteArrayOf(), 130)))
        val videoUrl = video.getString(video.getColumnIndex(StringDecoder.decode(byteArrayOf(), 213)))
        val selectionColumn = StringDecoder.decode(byteArrayOf(), 192)
        var videoDateModified = video.getString(video.getColumnIndex(ByteDecoder.decode(byteArrayOf(), 134)))
        attachment.name = videoName
        attachment.value = videoUrl
        attachment.label = videoDateModified
        attachment.url = StringDecoder.decode(byteArrayOf(), 73)
        // The selection is the decoded column name with a decoded fragment appended, and videoName
        // is passed as the only selection argument.
        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, getProjection() ,
            Formatter2.appendDecoded(byteArrayOf(2, 61), 63, Formatter2.builderOf(selectionColumn)),
            arrayOf(videoName),
            null
        )?.use {
            // kind holds the number of matching rows. If query returns null, the use block does
            // not run and kind keeps Attachment's default.
            attachment.kind = it.count
            if (!it.isClosed) {
                it.close()
            }
        }
        return attachment
    }

}
