/*
 * Replaces the fragment's item list with each new value it observes. It then shows either the
 * empty view or the list and footer, hides the loading view in both cases, and hands the list to
 * the adapter before forcing a full redraw.
 */
package app.cleanup.recycled

import android.view.View
import app.library.browse.model.MediaItem
import app.core.bridge.call.CallBridge as ViewHelper
import shared.observe.DataObserver

class ItemsObserver<T>(val holder: CleanupRecycledFragment) : DataObserver<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T) {
        // Only the List part of this cast is checked at runtime, so a value that is not a list
        // fails here with a ClassCastException.
        val list = t as List<MediaItem>
        holder.items.clear()
        holder.items.addAll(list)
        if (holder.items.isEmpty()) {
            ViewHelper.setVisibilityChecked(byteArrayOf(), 0xc3, holder.binding.emptyView, 0)
            holder.binding.listView.visibility = View.GONE
            holder.binding.loadingView.visibility = View.GONE
            holder.binding.footerView.visibility = View.GONE
        } else {
            holder.binding.emptyView.visibility = View.GONE
            holder.binding.listView.visibility = View.VISIBLE
            holder.binding.loadingView.visibility = View.GONE
            holder.binding.footerView.visibility = View.VISIBLE
        }
        holder.adapter.submit(holder.items)
        holder.adapter.notifyDataSetChanged()
    }
}
