/*
 * Comparator that orders DownloadInfo items by file size, largest first. It passes b before a to
 * compareValues. Any non-DownloadInfo argument fails the cast.
 */
package app.cleanup.appmanager.list

import app.download.DownloadInfo
import java.util.Comparator
import util.compare.ArrayViews

class ReverseFileSizeComparator<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return ArrayViews.compareValues(
            (b as DownloadInfo).getFileSize(),
            (a as DownloadInfo).getFileSize()
        )
    }
}
