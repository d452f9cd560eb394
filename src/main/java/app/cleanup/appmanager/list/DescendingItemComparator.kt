package app.cleanup.appmanager.list

import app.download.DownloadInfo

// Orders items by downloaded bytes, largest first.
class DescendingItemComparator<T> : Comparator<DownloadInfo> {
    override fun compare(o1: DownloadInfo?, o2: DownloadInfo?): Int =
        compareValues(o2!!.downloadedBytes, o1!!.downloadedBytes)
}
