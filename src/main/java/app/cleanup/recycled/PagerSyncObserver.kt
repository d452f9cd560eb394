/*
 * Keeps a preview screen's pager in step with a published record list. An empty list asks the host
 * to finish. The host's pages and adapter are then refilled from the list, and the pager is moved
 * to the current record.
 */
package app.cleanup.recycled

import androidx.lifecycle.Observer
import app.cache.entity.HistoryRecord
import gallery.preview.screen.PreviewActivity

class PagerSyncObserver<T>(val host: PreviewActivity) : Observer<T> {
    override fun onChanged(t: T) {
        val list = t as List<HistoryRecord>
        if (list.isEmpty()) {
            host.finish()
        }
        host.pages.clear()
        host.pages.addAll(list)
        host.adapter.setItems(host.pages)
        // Move the pager to the first page showing the current record.
        for ((index, historyRecord) in host.pages.withIndex()) {
            // If the current record is not in the list, the position and the pager stay as they
            // were.
            if (host.currentItem == historyRecord) {
                host.currentPosition = index
                // Passing false skips the scroll animation.
                host.getBinding().pager.setCurrentItem(host.currentPosition, false)
                host.refresh()
                break
            }
        }
        host.adapter.notifyDataSetChanged()
    }
}
