/*
 * Orders tracks by durationMs ascending; a null track throws at the !! operator.
 */
package media.clean.ui

import app.media.model.Track

class ItemIndexComparator<T> : Comparator<Track> {
    override fun compare(o1: Track?, o2: Track?): Int {
        return compareValues(o1!!.durationMs, o2!!.durationMs)
    }
}
