/*
 * Orders items by fileSize, leaving the result's sign to ArrayViews.compareValues.
 */
package app.cleanup.appmanager.list

import app.download.DownloadInfo
import java.util.Comparator
import lib.util.collect.views.ArrayViews

/**
 * Compares two [DownloadInfo] items by file size.
 */
class ItemComparator<T> : Comparator<T> {
    /**
     * An argument that is not a DownloadInfo fails with ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int {
        return ArrayViews.compareValues(
            (o1 as DownloadInfo).fileSize,
            (o2 as DownloadInfo).fileSize
        )
    }
}
