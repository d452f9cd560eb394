/*
 * Runs one cleaning pass on the IO dispatcher: each handler in the cleaner's items is asked for a
 * card, every track in it goes through JunkCleaner.deleteFrom, and the callback gets each track
 * for which that returns true. The cleaner's busy flag turns away a pass that starts while it is
 * set, and canRun is checked before each handler.
 */
package app.junk.scan

import android.util.Log
import app.media.model.ItemCard
import app.media.model.Track
import support.text.StringDecoder as ByteStringDecoder
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import support.text.StringDecoder

class JunkExecutorJob(
    private val scheduler: JunkCleaner,
    private val callback: (Track) -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        withContext(Dispatchers.IO) {
            val items = scheduler.items
            // A null or empty list ends the pass at once, leaving busy as it was.
            if (items.isNullOrEmpty()) {
                Log.d(StringDecoder.decode(byteArrayOf(), 143), ByteStringDecoder.decode(byteArrayOf(), 28))
                return@withContext
            }
            // A previous pass is still running.
            if (scheduler.busy.get()) {
                Log.d(ByteStringDecoder.decode(byteArrayOf(), 157), StringDecoder.decode(byteArrayOf(), 240))
                return@withContext
            }

            items.forEach { handler ->
                if (scheduler.canRun.get()) {
                    // Busy is set only when some handler is allowed to run.
                    scheduler.busy.set(true)
                    handler.canShowWithCallback(Consumer<ItemCard> {
                        it?.items?.forEach { track ->
                            if (JunkCleaner.deleteFrom(scheduler, track)) {
                                // Tracks for which deleteFrom returns false never reach the
                                // callback.
                                callback(track)
                            }
                        }
                    })
                }
            }
            // Cleared after the loop even when no handler ran, so the next pass is not turned
            // away.
            scheduler.busy.set(false)
        }
    }
}
