package app.junk.core.executor

import app.junk.scan.JunkCleaner
import app.media.model.Track
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes [tracks] with [cleaner] off the main thread, then hands the deleted ones to its callback. */
class JunkDispatchJob(
    private val cleaner: JunkCleaner,
    private val tracks: List<Track>
) : suspend () -> Unit {
    override suspend fun invoke() {
        val deleted = withContext(Dispatchers.IO) {
            tracks.filter { JunkCleaner.deleteFrom(cleaner, it) }
        }
        cleaner.callback?.onBatch(cleaner.maxCount.toLong(), deleted)
    }
}
