/*
 * Turns the current row of a MediaStore cursor into an Attachment and counts the external images
 * that a second query matches for that row's id. readBucket copies three columns of the row into
 * the Attachment. It then queries external images with getProjection's columns and the row's id as
 * the only selection argument.
 */
package app.gallery.query

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.util.format.message.LogFormatter as StringConcat
import support.text.StringDecoder as StringCodec
import app.library.browse.model.Attachment
import support.text.StringDecoder as TextCodec

class BucketQuery {
    fun getProjection(): Array<String> = arrayOf(
        StringCodec.decode(byteArrayOf(), 158),
        StringCodec.decode(byteArrayOf(), 41),
        TextCodec.decode(byteArrayOf(), 138),
        StringCodec.decode(byteArrayOf(), 45),
    )

    /**
     * The caller owns the cursor and must already have moved it onto a row; each column index is
     * looked up again on every call.
     */
    fun readBucket(context: Context, cursor: Cursor): Attachment {
        return Attachment().apply {
            var id = cursor.getString(cursor.getColumnIndex(TextCodec.decode(byteArrayOf(), 232)))
            var name = cursor.getString(cursor.getColumnIndex(TextCodec.decode(byteArrayOf(), 122)))
            var selection = TextCodec.decode(byteArrayOf(), 120)
            var path = cursor.getString(cursor.getColumnIndex(StringCodec.decode(byteArrayOf(), 87)))
            // The id column also serves as the selection argument of the count query below.
            setName(id)
            setValue(name)
            setLabel(path)
            // If the query returns null, the block is skipped and kind keeps the Attachment's
            // default.
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                getProjection(),
                StringConcat.appendDecoded(byteArrayOf(), 0, StringConcat.begin(selection)),
                arrayOf(id),
                null
            )?.use {
                kind = it.count
                if (!it.isClosed) {
                    it.close()
                }
            }
        }
    }
}
