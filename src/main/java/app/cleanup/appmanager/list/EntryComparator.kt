/*
 * Orders DownloadInfo items ascending by downloadedBytes; elements of any other type fail the
 * cast.
 */
package app.cleanup.appmanager.list

import app.download.DownloadInfo

class EntryComparator<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int =
    compareValues(
      (a as DownloadInfo).downloadedBytes,
      (b as DownloadInfo).downloadedBytes
    )
}
