/*
 * Orders tracks from shortest to longest durationMs, for use in sorting.
 */
package media.clean.ui

import app.media.model.Track

class ItemSizeComparator2 : Comparator<Track> {
    override fun compare(displayItem: Track, otherDisplayItem: Track): Int =
        compareValues(displayItem.durationMs, otherDisplayItem.durationMs)
}
