/*
 * Orders tracks by dateAdded ascending; a null track throws at the !! operator.
 */
package media.clean.ui

import app.media.model.Track

class ItemIdComparator<T> : Comparator<Track> {
    override fun compare(o1: Track?, o2: Track?): Int {
        return compareValues(o1!!.dateAdded, o2!!.dateAdded)
    }
}
