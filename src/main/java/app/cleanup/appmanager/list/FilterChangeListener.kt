package app.cleanup.appmanager.list

import ByteUtil.StringDecoder.StringDecoder
import androidx.lifecycle.Observer
import app.download.DownloadInfo
import support.text.StringDecoder as ByteDecoder
import java.util.Locale

/**
 * Observes the search text and refreshes the item list of [AppListActivity].
 *
 * 1. No items: refreshes with an empty set.
 * 2. Empty search text: sorts all items (the sort key depends on sort flag 3)
 *    and refreshes with them.
 * 3. Otherwise: keeps the items whose name contains the search text,
 *    ignoring case, and refreshes with that subset.
 */
class FilterChangeListener<T>(@JvmField val activity: AppListActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val newText = value as String?
        val data2: Set<DownloadInfo>? = this.activity.viewModel.itemList.value
        val linkedHashSet = LinkedHashSet<DownloadInfo>()
        val targetSet = LinkedHashSet<DownloadInfo>()
        if (data2 != null) {
            linkedHashSet.addAll(data2)
        }
        if (data2 == null || data2.isEmpty()) {
            this.activity.refreshList(targetSet)
        } else if (newText == null || newText.length == 0) {
            val sortFlags: Map<Int, Boolean>? = this.activity.viewModel.sortFlags.value
            if (sortFlags?.get(3) == true) {
                this.activity.sortItems(linkedHashSet, StringDecoder.decode(byteArrayOf(), 31))
            } else {
                this.activity.sortItems(linkedHashSet, ByteDecoder.decode(byteArrayOf(), 255))
            }
            this.activity.refreshList(linkedHashSet)
        } else {
            for (item in linkedHashSet) {
                val lowerName = item.url.lowercase(Locale.CHINA)
                val lowerNewText = newText.lowercase(Locale.CHINA)
                if (lowerName.contains(lowerNewText)) {
                    targetSet.add(item)
                }
            }
            this.activity.refreshList(targetSet)
        }
    }
}
