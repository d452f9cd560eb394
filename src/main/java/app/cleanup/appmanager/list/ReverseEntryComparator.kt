/*
 * Sorts DownloadInfo items descending by loadByTitle(), because b is passed to compareValues
 * before a.
 */
package app.cleanup.appmanager.list

import app.download.DownloadInfo

class ReverseEntryComparator<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int =
    compareValues(
      (b as DownloadInfo).loadByTitle(),
      (a as DownloadInfo).loadByTitle()
    )
}
