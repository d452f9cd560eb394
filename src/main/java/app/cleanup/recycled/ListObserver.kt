/*
 * Replaces the owner activity's items with each observed list of records, then asks the activity
 * to redraw its list.
 */
package app.cleanup.recycled

import androidx.lifecycle.Observer
import app.cache.entity.HistoryRecord as MediaItem
import gallery.recycled.RecycledActivity

class ListObserver<T>(private val owner: RecycledActivity) : Observer<List<MediaItem>> {

    override fun onChanged(list: List<MediaItem>) {
        owner.items.clear()
        owner.items.addAll(list)
        owner.refreshList()

    }
}
