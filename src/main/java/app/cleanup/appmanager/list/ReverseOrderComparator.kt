/*
 * Sorts DownloadInfo items by fileSize from largest to smallest, because the arguments are
 * swapped.
 */
package app.cleanup.appmanager.list

import app.download.DownloadInfo

class ReverseOrderComparator<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int =
    compareValues(
      (b as DownloadInfo).fileSize,
      (a as DownloadInfo).fileSize
    )
}
