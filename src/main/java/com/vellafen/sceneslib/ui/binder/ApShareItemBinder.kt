/*
 * Draws each hotspot setup step as a list row through the MultiType library. The binder inflates
 * the row layout, the holder keeps its three views, and binding switches the row between running
 * and done by the item's state.
 */
package com.vellafen.sceneslib.ui.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.vellafen.sceneslib.entity.ApShareItem
import com.xhyandroidkl.ywqctstech.R

/** A step of setting up the hotspot: its title, a progress wheel while it runs, a mark once done (state 3). */
class ApShareItemBinder : ItemViewBinder<ApShareItem, ApShareItemBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title_text)
        val progress: ProgressBar = view.findViewById(R.id.progress)
        val done: ImageView = view.findViewById(R.id.done_icon)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.scenes_item_ap_share, parent, false))

    override fun onBindViewHolder(holder: Holder, item: ApShareItem) {
        // Only state 3 counts as done. Any other value, such as 0 or 2, keeps the progress wheel
        // visible and the mark hidden.
        val finished = item.state == 3
        holder.title.text = item.title
        holder.progress.visibility = if (finished) View.GONE else View.VISIBLE
        holder.done.visibility = if (finished) View.VISIBLE else View.GONE
    }
}
