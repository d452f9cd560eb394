/*
 * Adds every reported size to the wrapped MediaItem's running totalSize.
 */
package app.junk.scan2

import app.storage.saf.MediaItem
import io.reactivex.rxjava3.functions.Consumer

class SizeAccumulator(val target: MediaItem) : Consumer<Long> {
    override fun accept(size: Long) {
        target.totalSize += size
    }
}
