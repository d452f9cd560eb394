/*
 * Holds a scan setup built from a CleanerBuilder (a count limit, a list of AdRequestHandler
 * sources and a batch callback), along with two atomic flags and a LiveData queue that JunkScanJob
 * reads and writes. The companion helpers set a fixed limit on a caller's CacheSettings, post it
 * to that queue and log it, and enqueueLast also sends a navigation event. deleteFrom removes a
 * track's file, either as a document when the track has artwork or by path otherwise. The builder
 * setters return the builder for chaining, and the alias setters forward to the same fields.
 */
package app.junk.scan

import android.provider.DocumentsContract
import android.util.Log
import app.ads.core.loader.AdRequestHandler
import app.base.di.AppComponentHolder
import app.console.report.EventDispatcher
import app.media.model.CacheSettings
import app.media.model.Track
import app.storage.files.StorageHelper
import java.util.concurrent.atomic.AtomicBoolean

class JunkCleaner(builder: CleanerBuilder) {

    /**
     * Taken from the builder's limit, and 0 when no limit was set.
     */
    val maxCount: Int
    val items: List<AdRequestHandler>?
    val callback: BatchCallback?

    val canRun = AtomicBoolean(true)
    /**
     * JunkScanJob sets busy while it walks the sources and clears it after posting, so a run that
     * starts while it is true returns at once. canRun is checked once per source.
     */
    val busy = AtomicBoolean(false)
    /**
     * postValue can be called from any thread and delivers on the main thread, and if several
     * values are posted before delivery, observers see only the last one.
     */
    val queue = androidx.lifecycle.MutableLiveData<CacheSettings>()

    companion object {
        const val DEFAULT_MODE = 0

        init {
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 93)
        }

        // The caller's settings object is changed in place before it is posted, so the caller also
        // sees the new limit.
        fun enqueueFirst(cleaner: JunkCleaner, settings: CacheSettings) {
            settings.limit = 101
            cleaner.queue.postValue(settings)
            Log.d(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 234),
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 238)
            )
        }

        fun enqueueLast(cleaner: JunkCleaner, settings: CacheSettings) {
            settings.limit = 103
            cleaner.queue.postValue(settings)
            Log.d(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 205),
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 115),
            )
            // enqueueFirst sends no navigation event.
            EventDispatcher.onNavigate(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 38))
        }

        fun deleteFrom(cleaner: JunkCleaner, track: Track): Boolean {
            return cleaner.delete(track)
        }
    }

    init {
        this.maxCount = builder.limit ?: 0
        this.items = builder.items
        this.callback = builder.callback
    }

    /**
     * When artwork is set, the path is never tried, even if the document delete throws. Any
     * exception is turned into false, and a call that returns without throwing counts as success.
     */
    private fun delete(track: Track): Boolean {
        val artwork = track.artwork
        if (artwork != null) {
            return try {
                val app = AppComponentHolder.baseAppComponent
                DocumentsContract.deleteDocument(app.context().contentResolver, artwork)
                true
            } catch (e: Exception) {
                false
            }
        }
        return StorageHelper.delete(track.path)
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda.
     */
    fun interface BatchCallback {
        fun onBatch(queueId: Long, batch: List<Track>)
    }

    class CleanerBuilder {
        var limit: Int? = null
        var items: List<AdRequestHandler>? = null
        var callback: BatchCallback? = null

        fun setItems(items: List<AdRequestHandler>): CleanerBuilder {
            this.items = items
            return this
        }

        fun setLimit(limit: Int): CleanerBuilder {
            this.limit = limit
            return this
        }

        /** The count limit under the name the phone speed-up scene sets it by. */
        fun setType(type: Int): CleanerBuilder = setLimit(type)

        /** The sources to scan under the name the phone speed-up scene sets them by. */
        fun setSources(sources: List<AdRequestHandler>): CleanerBuilder = setItems(sources)

        /** The batch callback under the name the phone speed-up scene sets it by. */
        var filter: BatchCallback?
            get() = callback
            set(value) {
                // filter and callback are the same field, so whichever is set last wins.
                callback = value
            }
    }
}
