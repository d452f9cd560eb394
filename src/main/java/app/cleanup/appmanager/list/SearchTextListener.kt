/*
 * Rebuilds the app list of an InstallTimeFragment from its view model's appItems on each new
 * search string. With no items it submits an empty set. With an empty or null filter it sorts a
 * copy of all items by one of two keys and submits that. Otherwise it submits the items whose url
 * contains the filter, both lowercased.
 */
package app.cleanup.appmanager.list

import app.download.DownloadInfo
import support.text.StringDecoder
import androidx.lifecycle.Observer
import java.util.Locale

class SearchTextListener<T> constructor(val owner: InstallTimeFragment) :
  Observer<String> {
  override fun onChanged(filter: String?) {
    val allItems = InstallTimeFragment.getViewModel(owner).appItems.value
    val filteredSet = mutableSetOf<DownloadInfo>()
    val searchedSet = mutableSetOf<DownloadInfo>()
    if (allItems != null) {
      filteredSet.addAll(allItems)
    }
    when {
      allItems.isNullOrEmpty() -> {
        InstallTimeFragment.submitAppItems(owner, searchedSet)
      }

      filter.isNullOrEmpty() -> {
        val settings = InstallTimeFragment.getViewModel(owner).sortOptions.value
        // Option 5 is the one TabSelectedListener sets for tab 1; null settings or a missing
        // option selects the second key.
        if (settings?.get(5) == true) {
          InstallTimeFragment.sortSet(
            owner,
            filteredSet,
            StringDecoder.decode(byteArrayOf(), 177)
          )
        } else {
          InstallTimeFragment.sortSet(
            owner,
            filteredSet,
            StringDecoder.decode(byteArrayOf(), 85)
          )
        }
        InstallTimeFragment.submitAppItems(owner, filteredSet)
      }

      else -> {
        for (item in allItems) {
          if (item.url.lowercase(Locale.CHINA).contains(filter.lowercase(Locale.CHINA))) {
            searchedSet.add(item)
          }
        }
        InstallTimeFragment.submitAppItems(owner, searchedSet)
      }
    }
  }
}
