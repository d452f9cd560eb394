/*
 * Toggles a clicked record in or out of the selection held by the shared recycled repository, then
 * publishes a fresh list copy so that observers of that live value see the change.
 */
package app.cleanup.recycled

import android.view.View
import app.cleanup.adapter2.RecycledAdapter
import app.cache.entity.HistoryRecord
import app.gallery.recycle.jobs.RecycledRepository

class ItemSelectListener() : RecycledAdapter.OnItemClickListener<Any> {

    override fun onItemClick(
        view: View?,
        position: Int,
        item: Any
    ) {
        val item = item as HistoryRecord

        val repository = RecycledRepository.getInstance()
        val list = mutableListOf<HistoryRecord>()
        // A null value is treated as an empty selection.
        val list1 = repository.recycledItems.value

        if (list1 != null) {
            list.addAll(list1)
        }

        // Toggle the clicked record in the selection.
        if (list.contains(item).not()) {
            list.add(item)
        } else {
            list.remove(item)
        }

        repository.recycledItems.value = list
    }

}
