/*
 * Runs one pass over a JunkCleaner's sources, gathering the entries they deliver into one Section,
 * calling the callback with that Section after each entry, and then posting a CacheSettings that
 * wraps it to the cleaner's queue. It posts nothing when there are no sources or when the cleaner
 * is busy.
 */
package app.junk.scan

import android.util.Log
import app.media.model.CacheSettings
import app.media.model.Section

class JunkScanJob(
    private val cleaner: JunkCleaner,
    private val callback: (Section) -> Unit
) {
    fun run() {
        // The same section object goes into result and into every consumer, so entries added later
        // still show in what is posted.
        val section = Section(offset = 0L, items = ArrayList())
        val result = CacheSettings(callback = section)

        val items = cleaner.items

        if (items.isNullOrEmpty()) {
            Log.d(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 189),
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 189)
            )
            return
        }
        if (cleaner.busy.get()) {
            Log.d(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 109),
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 79),
            )
            return
        }

        // A source is skipped when canRun is false and adds nothing.
        for (item in items) {
            if (cleaner.canRun.get()) {
                cleaner.busy.set(true)

                // If a source delivers entries after this call returns, they are added after the
                // post at the end.
                item.canShowWithCallback(
                    io.reactivex.rxjava3.functions.Consumer { entry ->
                        section.items?.add(entry)
                        // The offset is the sum of entry ids, so entries with ids 3 and 5 leave it
                        // at 8.
                        section.offset += entry.id
                        callback.invoke(section)
                    }
                )
            }
        }

        cleaner.queue.postValue(result)
        // Neither early return touches busy.
        cleaner.busy.set(false)
    }
}
