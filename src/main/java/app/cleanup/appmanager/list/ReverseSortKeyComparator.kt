/*
 * Orders items by downloadedBytes from largest to smallest, for sorting download lists.
 */
package app.cleanup.appmanager.list

import app.download.DownloadInfo
import java.util.Comparator
import util.compare.ArrayViews

// Compares DownloadInfo items in descending key order.
class ReverseSortKeyComparator<T> : Comparator<Any?> {
    /**
     * Passing b first reverses the order. For example, 500 bytes sorts before 200 bytes.
     */
    override fun compare(a: Any?, b: Any?): Int {
        return ArrayViews.compareValues((b as DownloadInfo).downloadedBytes, (a as DownloadInfo).downloadedBytes)
    }
}
