/*
 * Shows feed records as rows with three text lines and up to three images. onCreateViewHolder
 * inflates the row layout and wraps it in an ItemHolder, which finds its views once and sets the
 * image row's height. onBindViewHolder then fills those views from a record and stores the record
 * on the holder, so the row's click handler can hand it to the listener. The record binds the
 * whole row and each of its own images.
 */
package app.feed.ad.ui

import ads.ui.templates.BaseRecord
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.config.AdSlotConfig
import app.list.BaseListAdapter
import app.textscale.TextScaler
import lib.util.ArrayViews

class FeedAdapter(
    val listener: ItemClickListener,
) : BaseListAdapter<BaseRecord, FeedAdapter.ItemHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemHolder {
        val itemView =
            inflater.inflate(
                ads.ui.templates.LayoutIds.nf__item_new_feed_3,
                parent,
                false,
            )
        return ItemHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: ItemHolder,
        item: BaseRecord,
    ) {
        // Skip holders that have no adapter position
        getPosition(holder).takeIf { it != -1 } ?: return
        item.bind(holder.itemView)
        // The holder keeps the latest bound record, so a recycled row's click reports what it
        // shows now, not what it first showed.
        holder.item = item
        holder.titleView.text = item.description
        holder.fromView.text = item.hint
        holder.dateView.text = item.icon
        val images = item.items
        // With two images, slots 0 and 1 are shown and bound and slot 2 becomes INVISIBLE, which
        // keeps its space so the row layout does not shift.
        holder.imageViews.forEachIndexed { index, imageView ->
            if (index > images.lastIndex) {
                imageView.visibility = View.INVISIBLE
            } else {
                imageView.visibility = View.VISIBLE
                images[index].bind(imageView)
            }
        }
        holder.imageLoader.attach(holder.itemView)
    }

    /**
     * Inner so the click handler can reach the adapter's listener.
     */
    inner class ItemHolder(itemView: View) : BaseViewHolder2(itemView) {
        val titleView: TextView = itemView.findViewById(ads.ui.templates.PopupResIds.title)
        val fromView: TextView = itemView.findViewById(ads.ui.templates.PopupResIds.from)
        val dateView: TextView = itemView.findViewById(ads.ui.templates.PopupResIds.date)
        val imageViews: Array<ImageView> =
            arrayOf(
                itemView.findViewById(ads.ui.templates.PopupResIds.image1),
                itemView.findViewById(ads.ui.templates.PopupResIds.image2),
                itemView.findViewById(ads.ui.templates.PopupResIds.image3),
            )
        /**
         * One per holder, attached to the row again on every bind.
         */
        val imageLoader = TextScaler()

        init {
            itemView.setOnClickListener {
                // Before the first bind item is not a BaseRecord, so early clicks are ignored.
                val record = item
                if (record is BaseRecord) listener.onItemClick(record, it)
            }
            // Image row height: a third of the width left after padding and gaps, at a 1.4 ratio
            val imageLayout = imageViews[0].parent as ViewGroup
            val layoutParams = imageLayout.layoutParams
            // Without layout params the row keeps its layout height.
            if (layoutParams != null) {
                val padding = itemView.context.resources.displayMetrics.density * 12
                val gap = itemView.context.resources.displayMetrics.density * 4
                // Example at density 2 and a 1080 px screen: padding 24, gap 8, giving (1080 - 48
                // - 16) / 3 = 338.67, rounded to 339, and a height of 339 / 1.4 = 242.
                val width = ArrayViews.roundToInt((AdSlotConfig.getScreenWidth() - (padding * 2).toInt() - gap * 2) / 3)
                val height = width / 1.4f
                layoutParams.height = ArrayViews.roundToInt(height)
                // Assigning the params back makes the view use the new height.
                imageLayout.layoutParams = layoutParams
            }
        }
    }
}
