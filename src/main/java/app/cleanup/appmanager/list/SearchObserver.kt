/*
 * Filters the fragment's app items whenever the observed search text changes. It then hands the
 * result to applySelection.
 */
package app.cleanup.appmanager.list

import app.download.DownloadInfo
import java.util.LinkedHashSet
import java.util.Locale
import androidx.lifecycle.Observer

class SearchObserver<T>(private val presenter: AppUseFrequencyFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val s: String? = o as String?
        val source: MutableSet<DownloadInfo>? =
            AppUseFrequencyFragment.Companion.requireViewModel(presenter).appItems.value
        // LinkedHashSet keeps matches in the source's iteration order and drops duplicates.
        val filtered = LinkedHashSet<DownloadInfo>()
        when {
            // A null or empty item set always yields an empty selection, whatever the query is.
            source == null || source.isEmpty() -> {
                AppUseFrequencyFragment.Companion.applySelection(presenter, filtered)
            }

            // A null or empty query passes the source set itself, unfiltered, to applySelection.
            s == null || s.length == 0 -> {
                AppUseFrequencyFragment.Companion.applySelection(presenter, source)
            }

            else -> {
                // Each url is lowercased with Locale.CHINA and tested for the lowercased query as
                // a substring. For example, query "Ab" matches a url containing "xab1". A null url
                // throws at the !! assertion.
                for (info in source) {
                    val url = info.url
                    val loc = Locale.CHINA
                    val nonNullUrl = url
                    val lowerUrl = nonNullUrl!!.lowercase(loc)
                    val lowerQuery = s.lowercase(Locale.CHINA)
                    if (lowerUrl.contains(lowerQuery)) {
                        filtered.add(info)
                    }
                }

                AppUseFrequencyFragment.Companion.applySelection(presenter, filtered)
            }
        }
    }
}
