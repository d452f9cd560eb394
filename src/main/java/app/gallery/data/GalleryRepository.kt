/*
 * Loads gallery buckets and paged media lists from MediaStore through MediaLoader and publishes
 * them via LiveData. getBuckets runs an image query and then a video query on the IO dispatcher.
 * It builds an image bucket list headed by a synthetic entry, adds one synthetic video entry after
 * it, and posts the combined list to buckets. getMediaData chooses MediaLoader queries by
 * mediaType and posts what they return to mediaItems. Both methods post only after their IO block
 * finishes, so observers get one complete list per call.
 */
package app.gallery.data

import android.content.Context
import android.provider.MediaStore
import android.util.Log
import app.device2.EventLogger
import app.cleanup.recycled.MediaLoader
import app.library.browse.model.Attachment
import app.library.browse.model.MediaItem
import support.text.StringDecoder as ByteDecoder
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import support.text.StringDecoder

class GalleryRepository {
    val imageItems = MutableLiveData<List<MediaItem>>()
    val videoItems = MutableLiveData<List<MediaItem>>()
    /**
     * Replaced as a whole on each getMediaData call, not appended page by page.
     */
    val mediaItems = MutableLiveData<List<MediaItem>>()
    /**
     * Holds image buckets followed by at most one video entry.
     */
    val buckets = MutableLiveData<List<Attachment>>()

    suspend fun getBuckets(context: Context) {
        val tempList = ArrayList<Attachment>()
        withContext(Dispatchers.IO) {
            // Load images
            val loader = MediaLoader.getInstance()
            val reader = loader.itemReader
            val cursorAdapter = reader.getProjection()

            val bucketsInternal = ArrayList<Attachment>()
            // Synthetic first bucket whose name is Int.MIN_VALUE as text, "-2147483648"; it takes
            // its label from the first newly added bucket.
            val recentItem = Attachment().apply {
                value = StringDecoder.decode(byteArrayOf(),219)
                name = Int.MIN_VALUE.toString()

            }

            bucketsInternal.add(recentItem)

            try {
                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    cursorAdapter,
                    null,
                    null,
                    ByteDecoder.decode(byteArrayOf(),210)
                )?.use { cursor ->
                    cursor.moveToFirst()
                    do {
                        val newBucket = reader.readBucket(context, cursor)
                        // Uses Attachment's equals to skip a bucket already in the list, so a
                        // bucket found on many rows is added once.
                        if (!bucketsInternal.contains(newBucket)) {
                            if (recentItem.label.isNullOrEmpty()) {
                                recentItem.label = newBucket.label
                            }
                            bucketsInternal.add(newBucket)
                        }
                    } while (cursor.moveToNext())

                }
            } catch (e: Exception) {
                // Buckets read before the failure stay in the list and are still posted.
                Log.d(ByteDecoder.decode(byteArrayOf(),84), StringDecoder.decode(byteArrayOf(),229)+e.message)
            }


            // Load videos
            val videoLoader = loader.resolverHelper


            val cursorAdapterVideos = videoLoader.getProjection()

            val bucketsVideoInternal = ArrayList<Attachment>()
            // Built before the query but added to the list only when it gets a label or when the
            // query throws.
            val recentItemVideo = Attachment().apply {
                url = ByteDecoder.decode(byteArrayOf(),21)
                value = ByteDecoder.decode(byteArrayOf(),176)
                name = Int.MIN_VALUE.toString()

            }

            try {
                context.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    cursorAdapterVideos,
                    null,
                    null,
                    ByteDecoder.decode(byteArrayOf(),51)
                )?.use { cursor ->
                    cursor.moveToFirst()
                    do {
                        val newBucket = videoLoader.queryVideo(context, cursor)
                        // Only the first row reaches this branch and adds the entry; later rows
                        // leave the list unchanged.
                        if (recentItemVideo.label.isNullOrEmpty()) {
                            recentItemVideo.label = newBucket.label
                            bucketsVideoInternal.add(recentItemVideo)
                        }

                    } while (cursor.moveToNext())

                }
            } catch (e: Exception) {
                // If the query throws before any row set a label, the unlabelled entry is added
                // anyway.
                if (recentItemVideo.label.isNullOrEmpty()) {
                    bucketsVideoInternal.add(recentItemVideo)
                }

                Log.d(ByteDecoder.decode(byteArrayOf(),116), StringDecoder.decode(byteArrayOf(),172) + e.message)
            }
            // Image buckets come first, so the synthetic image entry stays at index 0.
            tempList.addAll(bucketsInternal)
            tempList.addAll(bucketsVideoInternal)
        }
        // postValue lets the result reach observers on the main thread whatever thread resumes
        // here.
        buckets.postValue(tempList)
    }

    suspend fun getMediaData(context: Context,bucketId: String, page: Int, pageSize: Int, mediaType: String) {

        val temp = ArrayList<MediaItem>()

        withContext(Dispatchers.IO) {
            // Each branch fills temp from different MediaLoader calls for the same bucket, page
            // and pageSize.
            when (mediaType) {
                StringDecoder.decode(byteArrayOf(),242) -> {
                    val videoList = MediaLoader.getInstance().queryItemsSafely(context, bucketId, page, pageSize)
                    videoList?.let {
                        temp.addAll(it)
                    }

                }
                ByteDecoder.decode(byteArrayOf(),135) -> {
                    // In this branch, queryItems results go into temp before queryItemsSafely
                    // results.
                    val videoList = MediaLoader.getInstance().queryItems(context, bucketId, page, pageSize)

                    val imageList = MediaLoader.getInstance().queryItemsSafely(context, bucketId, page, pageSize)

                    videoList?.let {
                        temp.addAll(it)
                    }
                    imageList?.let {
                        temp.addAll(it)
                    }
                }
                ByteDecoder.decode(byteArrayOf(),44) -> {
                    val imageList = MediaLoader.getInstance().queryItems(context, bucketId, page, pageSize)
                    temp.addAll(imageList)
                }
                else -> {
                    // An unmatched mediaType only logs, so an empty list is posted below.
                    EventLogger.instance.logger.log(ByteDecoder.decode(byteArrayOf(),113)+" "+ByteDecoder.decode(byteArrayOf(),68))
                }
            }
        }
        // Posted on every call, even when no branch added items.
        mediaItems.postValue(temp)

    }

}
