/*
 * Purges recycle-bin records older than seven days and reports how many were removed. The database
 * lookup, file deletion and row deletion all run in a coroutine on the IO dispatcher. execute
 * returns before that work finishes, so the serial executor moves on right away.
 */
package app.gallery.recycle.jobs.impl

import android.util.Log
import app.core.bridge.call.CallBridge as LogFormatter
import support.text.StringDecoder as ByteStringDecoder
import app.console.report.EventDispatcher
import app.core.storage.file.cache.ResIds
import app.gallery.recycle.data.GalleryDataSource
import app.gallery.recycle.jobs.Job
import app.util.DaysElapsed
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CleanRecycledDataJob : Job {
    override fun execute(): Boolean {
        // The DAO is fetched on the calling thread; only the queries run in the background.
        val dataSource = GalleryDataBase.databaseLazy.value.getGalleryDao().let { GalleryDataSource(it) }

        // GlobalScope is not tied to any lifecycle, so the cleanup keeps running after the caller
        // is gone.
        GlobalScope.launch(Dispatchers.IO) {
            val noteList = dataSource.dao.getRecentRecords()

            Log.d(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 105), ByteStringDecoder.decode(byteArrayOf(), 18) + noteList.size)
            var deleteCount = 0
            noteList.forEach {
                // Strictly greater than 7, so a record 7 days old is kept and one 8 days old is
                // deleted.
                if (DaysElapsed.daysSince(it.lastPosition) > 7){
                    Log.d(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 68), ByteStringDecoder.decode(byteArrayOf(), 164) + it.path)
                    deleteCount++
                    ResIds.fileCache.delete(it.path)
                    dataSource.delete(it)
                }
            }

            // No event is sent when nothing was deleted.
            if (deleteCount > 0) {
                val count = deleteCount.toString()
                val params = LogFormatter.createEventParams(byteArrayOf(), 201, count)
                params.put(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 191), count)
                LogFormatter.sendEvent(byteArrayOf(), 155, EventDispatcher, params)
            }
        }

        // Always true, even if the background work later fails.
        return true
    }
    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 131)
        }
    }
}
