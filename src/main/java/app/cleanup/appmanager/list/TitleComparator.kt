/*
 * Comparator that orders DownloadInfo items ascending by the value of loadByTitle(). Any other
 * type fails the cast.
 */
package app.cleanup.appmanager.list

import app.download.DownloadInfo
import java.util.Comparator
import util.compare.ArrayViews

class TitleComparator<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return ArrayViews.compareValues((a as DownloadInfo).loadByTitle(), (b as DownloadInfo).loadByTitle())
    }
}
