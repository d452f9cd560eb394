/*
 * Runs content-resolver queries and turns each cursor row into a media item. queryItems uses the
 * mapper's URI, projection and row reader, while queryItemsSafely builds its own projection
 * against the video URI and reads rows through uriSource. Each can limit results to one id, logs
 * any exception instead of throwing, and returns whatever rows were kept up to that point. One
 * lazily created instance is shared through the companion.
 */
package app.cleanup.recycled

import android.content.Context
import android.util.Log
import app.library.browse.model.MediaItem
import app.gallery.query.BucketQuery
import app.gallery.query.MediaImageStore
import app.gallery.query.VideoInserter
import app.gallery.query.VideoQuery
import support.text.StringDecoder as ByteStringDecoder
import kotlin.LazyThreadSafetyMode
import support.text.StringDecoder as ByteUtil

class MediaLoader {
    /**
     * These are public var fields, so replacing one changes which URI, projection or row reader
     * later queries use.
     */
    @JvmField var mapper = MediaImageStore()
    @JvmField var uriSource = VideoInserter()
    @JvmField var itemReader = BucketQuery()
    @JvmField var resolverHelper = VideoQuery()

    fun queryItems(context: Context, filterId: String, sortMode: Int, ignoreAll: Int): List<MediaItem> {
        val result = mutableListOf<MediaItem>()
        val collection = mapper.getContentUri()
        val fields = mapper.getProjection()
        // An id of Int.MIN_VALUE means no filter
        val selection = if (filterId != Int.MIN_VALUE.toString())
            ByteStringDecoder.decrypt(byteArrayOf(), 0xc9) else null
        val args = if (filterId != Int.MIN_VALUE.toString())
            arrayOf(filterId) else null
        val order = ByteUtil.decrypt(byteArrayOf(), 0xe1)

        try {
            val cr = context.applicationContext.contentResolver
            // A null cursor skips the loop and leaves the result empty.
            val cur = cr.query(collection, fields, selection, args, order)
            if (cur != null) {
                while (cur.moveToNext()) {
                    val item = mapper.readItem(context, cur)
                    // Keep items that are not both remote and content, with a positive size
                    if (item != null && (!item.isRemoteUrl() || !item.isContentUrl()) && item.size > 0L) {
                        result.add(item)
                    }
                }
                // If reading a row throws, control jumps to the catch before this close, and the
                // items added so far are still returned.
                cur.close()
            }
        } catch (e: Exception) {
            Log.d(ByteUtil.decrypt(byteArrayOf(), 0x57),
                ByteStringDecoder.decrypt(byteArrayOf(), 0x7a) + (e.message))
        }
        return result
    }

    /**
     * The row filter is the reverse of queryItems. An item that is both remote and content with
     * size 10 is kept here but dropped there, while one that is neither is dropped here but kept
     * there.
     */
    fun queryItemsSafely(context: Context, folderId: String, pageSize: Int, cursor: Int): List<MediaItem> {
        val items = mutableListOf<MediaItem>()
        val ctx = context.applicationContext
        val resolver = ctx.contentResolver

        // An id of Int.MIN_VALUE means no filter
        val whereClause = if (folderId != Int.MIN_VALUE.toString())
            ByteUtil.decrypt(byteArrayOf(), 0x39) else null
        val whereArgs = if (folderId != Int.MIN_VALUE.toString())
            arrayOf(folderId) else null
        val projection = arrayOf(
            ByteStringDecoder.decrypt(byteArrayOf(), 0xe3),
            ByteStringDecoder.decrypt(byteArrayOf(), 0x75),
            ByteUtil.decrypt(byteArrayOf(), 0x61),
            ByteStringDecoder.decrypt(byteArrayOf(), 0x25),
            ByteStringDecoder.decrypt(byteArrayOf(), 0x1a),
            ByteUtil.decrypt(byteArrayOf(), 0x69),
            ByteStringDecoder.decrypt(byteArrayOf(), 0x2a),
            ByteUtil.decrypt(byteArrayOf(), 0x8c),
            ByteStringDecoder.decrypt(byteArrayOf(), 0x05)
        )
        val sortOrder = ByteStringDecoder.decrypt(byteArrayOf(), 0xaa)
        val collectionUri = uriSource.getVideoContentUri()

        try {
            @Suppress("Recycle")
            val cursor = resolver.query(collectionUri, projection, whereClause, whereArgs, sortOrder)
                ?: return items

            // use closes the cursor when the block exits, even if reading a row throws.
            cursor.use {
                it.moveToFirst()
                // The do-while reads the row at the first position before moveToNext is checked,
                // so on a non-empty cursor each row is read once.
                do {
                    val entry = uriSource.readVideoItem(context, it)
                    // Keep remote or content items with a positive size
                    if ((entry.isRemoteUrl() || entry.isContentUrl()) && entry.size > 0L) items.add(entry)
                } while (it.moveToNext())
                if (!it.isClosed) it.close()
            }
        } catch (e: Exception) {
            Log.d(ByteStringDecoder.decrypt(byteArrayOf(), 0x25),
                ByteUtil.decrypt(byteArrayOf(), 0xd4) + e.message)
        }
        return items
    }

    companion object {
        /**
         * The instance is created on first access, and the NONE mode takes no lock, so first calls
         * made at the same moment from several threads may each create their own instance.
         */
        @get:JvmName("instanceValue") private val instance by lazy(LazyThreadSafetyMode.NONE) { MediaLoader() }

        init {
            // This runs once when the companion is initialized, and its result is discarded.
            ByteStringDecoder.decrypt(byteArrayOf(), 0x4b)
        }

        fun getInstance(): MediaLoader = instance
    }
}
