/*
 * Shows one junk-detail child row per ParseResult.EntryWrapper in a RecyclerView, filled from the
 * wrapper's source: its icon, its title, optional detail text and a formatted extra value. Each
 * view holder casts its binding to JunkDetailViews and binds the item. It also sets a debounced
 * click on the icon, which passes the item at the holder's layout position to the adapter's
 * onItemClickListener.
 */
package app.scenes.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.app.cleanup.ParseResult
import app.app.cleanup.R
import app.app.cleanup.databinding.JunkDetailViews
import app.app.network.check.setDebouncedClick
import app.ui.mvvm.base.BaseBindingAdapter
import app.common.base.tools.ui.text.format.TextFormatter

class JunkDetailAdapter : BaseBindingAdapter<ParseResult.EntryWrapper>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        return JunkDetailViewHolder(inflater.inflate(R.layout.cleanup_item_junk_detail_child, group, false))
    }

    inner class JunkDetailViewHolder(itemView: View) : BindingViewHolder(itemView), View.OnClickListener {
        init {
            (binding as JunkDetailViews).icon.setDebouncedClick(this)
        }

        override fun bindData(data: Any) {
            val item = data as ParseResult.EntryWrapper
            (binding as JunkDetailViews).bind(item)
            (binding as JunkDetailViews).badge.setImageDrawable(item.source.icon)
            (binding as JunkDetailViews).title.text = item.source.title

            // The detail row is only shown when there is text for it.
            val summary = item.source.pair?.second ?: ""
            // A null pair or an empty second value sets the container to GONE, so the row takes no
            // space for it.
            if (summary.isNotEmpty()) {
                (binding as JunkDetailViews).detailContainer.visibility = View.VISIBLE
                (binding as JunkDetailViews).detailText.text = summary
            } else {
                (binding as JunkDetailViews).detailContainer.visibility = View.GONE
            }

            (binding as JunkDetailViews).summary.text = TextFormatter.format(item.source.extra)
        }

        override fun onClick(v: View) {
            // With no listener set, the click is ignored.
            onItemClickListener?.let { listener ->
                val pos = layoutPosition
                // The position is read when the click happens, and the item is looked up in
                // adapter.items at that moment, not kept from bindData.
                listener.onItemClick(v, pos, adapter.items[pos] as ParseResult.EntryWrapper)
            }
        }
    }
}
