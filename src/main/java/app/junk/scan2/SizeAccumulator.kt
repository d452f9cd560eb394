package app.junk.scan2

import app.storage.saf.MediaItem
import flow.core.api.functions.ResultCallback

class SizeAccumulator(val target: MediaItem) : ResultCallback<Long> {
    override fun accept(size: Long) {
        target.totalSize += size
    }
}
