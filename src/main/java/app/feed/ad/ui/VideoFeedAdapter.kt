/*
 * Binds BaseRecord items into video feed rows. onCreateViewHolder inflates one row layout per
 * holder, and onBindViewHolder fills its texts and first image and stores the record on the
 * holder. The holder's click handler later reads that stored record and passes it to the adapter's
 * listener. Exposure tracking is attached only for records that have at least one renderer.
 */
package app.feed.ad.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.list.base.BaseListAdapter
import ads.ui.templates.BaseRecord
import ads.ui.templates.LayoutIds
import ads.ui.templates.PopupResIds
import ads.ui.templates.ViewRenderer
import app.textscale.TextScaler

class VideoFeedAdapter(
    @JvmField val listener: ItemClickListener
) : BaseListAdapter() {

    /**
     * The casts assume every row is a VideoViewHolder holding a BaseRecord, and a holder with no
     * valid position is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any) {
        (holder as VideoViewHolder).also { vh ->
            (data as BaseRecord).also { record ->
                getPosition(vh).takeIf { it != RecyclerView.NO_POSITION }?.let {
                    // 赋值绑定的事件
                    record.bind(vh.itemView)
                    vh.item = record // 关联数据对象，onClick 时用到

                    // The texts are set again on every bind, so a reused row shows the new
                    // record's values.
                    vh.titleView.text = record.description
                    vh.fromView.text = record.hint
                    vh.dateView.text = record.icon

                    record.items.let { views: List<ViewRenderer> ->
                        vh.imageView.apply {
                            isVisible = true
                            // Only the first renderer is drawn, and any others in the list are
                            // ignored.
                            if (views.isNotEmpty()) {
                                views[0].bind(vh.imageView)

                                // 此时才把它变成一个可以被上报的item
                                vh.exposureTracker.attach(vh.itemView)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The view is inflated against the parent for layout params but not attached, because
     * RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder = VideoViewHolder(
        inflater.inflate(LayoutIds.nf__item_new_feed_video, parent, false)
    )

    /**
     * Declared inner so the click handler can reach the adapter's listener.
     */
    inner class VideoViewHolder(itemView: View) : BaseViewHolder2(itemView) {
        @JvmField
        val titleView: TextView = itemView.findViewById(PopupResIds.title)
        @JvmField
        val fromView: TextView = itemView.findViewById(PopupResIds.from)
        @JvmField
        val dateView: TextView = itemView.findViewById(PopupResIds.date)
        @JvmField
        val imageView: ImageView = itemView.findViewById(PopupResIds.image1)
        // Each holder has its own tracker, which onBindViewHolder attaches to the row view.
        @JvmField
        val exposureTracker = TextScaler()

        // The listener is set once when the holder is created and reads item at click time, so it
        // follows rebinding and does nothing while item is null or not a BaseRecord.
        init {
            itemView.setOnClickListener { view ->
                (item as? BaseRecord)?.let {
                    listener.onItemClick(it, view)
                }
            }
        }

    }
}
