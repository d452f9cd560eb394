/*
 * Orders DownloadInfo items ascending by fileSize; elements of any other type fail the cast.
 */
package app.cleanup.appmanager.list

import app.download.DownloadInfo

class EntryOrderComparator<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int =
    compareValues(
      (a as DownloadInfo).fileSize,
      (b as DownloadInfo).fileSize
    )
}
