package app.cleanup.engine.junk

import app.junk.scan.JunkCleaner
import app.junk.scan.JunkScanJob
import app.media.model.Section
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs one scan pass of [cleaner] off the main thread; its result arrives on the cleaner's queue. */
class JunkLaunchAction(
    private val cleaner: JunkCleaner,
    private val callback: ((Section) -> Unit)?
) : suspend () -> Unit {
    override suspend fun invoke() {
        withContext(Dispatchers.IO) {
            JunkScanJob(cleaner) { callback?.invoke(it) }.run()
        }
    }
}
