/*
 * Ignores cleaner batch callbacks, because onBatch does nothing with them.
 */
package app.clean.action

import app.junk.scan.JunkCleaner
import app.media.model.Track

class CleanItemsCallback : JunkCleaner.BatchCallback {
    override fun onBatch(total: Long, items: List<Track>) {}
}
