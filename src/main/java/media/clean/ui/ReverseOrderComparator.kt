/*
 * Sorts tracks newest first by comparing dateAdded with the arguments swapped.
 */
package media.clean.ui

import app.media.model.Track

// 自定义比较器
class ReverseOrderComparator : Comparator<Track> {
    override fun compare(first: Track, second: Track): Int {
        return compareValues(second.dateAdded, first.dateAdded)
    }
}
