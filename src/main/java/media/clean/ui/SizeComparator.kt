/*
 * Sorts tracks longest first by durationMs; the arguments are swapped for descending order.
 */
package media.clean.ui

import app.media.model.Track

class SizeComparator<T> : Comparator<Track> {

    override fun compare(o1: Track, o2: Track): Int {
        return compareValues(o2.durationMs, o1.durationMs)
    }
}
