/*
 * Mirrors a new selection list into the fragment's selected items and counts the fragment's items
 * that are both selected and titled with its page key. It writes that count into the count view,
 * syncs the select-all checkbox and checked flag, and then redraws the adapter.
 */
package app.cleanup.recycled

import androidx.lifecycle.Observer
import app.context.AppContext
import app.cache.entity.HistoryRecord
import app.util.format.message.LogFormatter as TextDecoder
import oo00ooOo.o0000O.o0OOOoo

class SelectionCountObserver<T>(val holder: CleanupRecycledFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val list = t as List<HistoryRecord>
        holder.selectedItems.clear()
        holder.selectedItems.addAll(list)
        var i = 0
        for (record in holder.items) {
            // For example, three selected items, two of which carry the page key as their title,
            // give a count of 2.
            if (list.contains(record) && record.title == holder.getPageKey()) {
                if (record.title == holder.getPageKey()) {
                    i++
                }
            }
        }
        val countView = holder.getBinding().countView
        countView.text = TextDecoder.newBuilder(byteArrayOf(), 106, countView)
            .append(o0OOOoo.oOoOO0(byteArrayOf(), 227)).append(i)
            .append('张').toString()
        // Keep the "select all" checkbox in step with whether every item is selected.
        if (i == holder.items.size && holder.checked.not() && holder.items.isNotEmpty()) {
            holder.getBinding().checkbox.background =
                AppContext.getContext().resources.getDrawable(R.drawable.cleanupx_checkbox_selected, null)
            holder.checked = true
        } else {
            // Only a checked box is cleared here, so a box that already matches the state is not
            // redrawn.
            if (i != holder.items.size) {
                if (holder.checked) {
                    holder.getBinding().checkbox.background =
                        AppContext.getContext().resources.getDrawable(R.drawable.cleanupx_checkbox_white_unselectd, null)
                    holder.checked = false
                }
            }
        }
        holder.adapter.notifyDataSetChanged()
    }
}
