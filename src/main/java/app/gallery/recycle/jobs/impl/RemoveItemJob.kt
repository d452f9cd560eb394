/*
 * Restores one recycled record held in a Job.Holder. The record goes to the image or video store
 * according to its title, and its database row is then deleted. Records matching neither check,
 * and values that are not HistoryRecord, are left untouched.
 */
package app.gallery.recycle.jobs.impl

import support.text.StringDecoder as ByteStringDecoder
import app.gallery.base.context.getApplicationContext2
import app.gallery.recycle.data.GalleryDataSource
import app.cache.entity.HistoryRecord
import app.gallery.recycle.jobs.Job
import app.gallery.query.MediaImageStore
import app.gallery.query.VideoInserter
import com.vellafen.gallery.datebase.GalleryDataBase

class RemoveItemJob(
    var holder: Job.Holder
) :
    Job {
    override fun execute(): Boolean {
        val value = holder.value
        // Any other held type makes the job a no-op.
        if (value is HistoryRecord) {
            // The image check takes priority over the video title check.
            if (value.hasTitleMarker()) {
                val mediaImageStore = MediaImageStore()
                mediaImageStore.registerImage(
                    getApplicationContext2(),
                    value.path!!
                )
                // The row is deleted only after registerImage returns; an exception there leaves
                // the row in place.
                GalleryDataBase.databaseLazy.value.getGalleryDao()
                    .let { GalleryDataSource(it) }
                    .delete(value)
            } else if (value.title?.contains(ByteStringDecoder.decode(byteArrayOf(), 6)) == true) {
                val vi = VideoInserter()
                vi.insertVideo(
                    getApplicationContext2(),
                    value.path!!
                )
                GalleryDataBase.databaseLazy.value.getGalleryDao()
                    .let { GalleryDataSource(it) }
                    .delete(value)
            }
        }
        // Returns true whether or not anything was restored.
        return true
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 117)
        }
    }
}
