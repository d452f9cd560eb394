/*
 * Orders items by downloadedBytes, smallest first.
 */
package app.cleanup.appmanager.list

import app.download.DownloadInfo
import java.util.Comparator
import util.compare.ArrayViews

// Compares DownloadInfo items in ascending key order.
class SortKeyComparator<T> : Comparator<Any?> {
    /**
     * Arguments go in natural order, so 200 bytes sorts before 500 bytes.
     */
    override fun compare(a: Any?, b: Any?): Int {
        return ArrayViews.compareValues((a as DownloadInfo).downloadedBytes, (b as DownloadInfo).downloadedBytes)
    }
}
