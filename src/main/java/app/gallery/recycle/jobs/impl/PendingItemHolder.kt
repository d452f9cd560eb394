/*
 * Holds a HistoryRecord in a mutable value typed as Any.
 */
package app.gallery.recycle.jobs.impl

import app.cache.entity.HistoryRecord

class PendingItemHolder(item: HistoryRecord) {
    var value: Any = item
}
