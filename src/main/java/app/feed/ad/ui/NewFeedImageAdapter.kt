/*
 * Binds BaseRecord items into feed rows inflated from nf__item_new_feed_image, each showing a
 * title, a source line, a date line and one image. The ViewHolder caches those views and forwards
 * row clicks with the record that onBindViewHolder last stored in its item. Unlike NewFeedAdapter,
 * it leaves the image at the size set by the inflated layout.
 */
package app.feed.ad.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ads.ui.templates.BaseRecord
import ads.ui.templates.LayoutIds
import ads.ui.templates.PopupResIds
import app.base.adapter.BaseListAdapter
import support.text.StringDecoder as ByteStringDecoder
import app.textscale.TextScaler

class NewFeedImageAdapter(val clickListener: ItemClickListener) : BaseListAdapter() {

    inner class ViewHolder(view: View) : BaseViewHolder2(view) {
        val titleView = view.findViewById<TextView>(PopupResIds.title)
        val fromView = view.findViewById<TextView>(PopupResIds.from)
        val dateView = view.findViewById<TextView>(PopupResIds.date)
        val imageView = view.findViewById<ImageView>(PopupResIds.image1)
        val exposureTracker = TextScaler()

        init {
            // A click before any BaseRecord has been stored, or with a non-BaseRecord item, does
            // nothing.
            view.setOnClickListener {
                (item as? BaseRecord)?.let { item: BaseRecord ->
                    clickListener.onItemClick(item, it)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as ViewHolder
        val record = item as BaseRecord

        val position = getPosition(holder)
        // A -1 from getPosition stops the bind with no view changed.
        if (position == -1) {
            return
        }

        record.bind(holder.itemView)
        holder.item = record

        holder.titleView.text = record.description
        holder.fromView.text = record.hint
        // The date line is filled from the decoder call, not from any field of the record.
        holder.dateView.text = ByteStringDecoder.decode(byteArrayOf(), 91)

        val images = record.items

        holder.imageView.visibility = View.VISIBLE
        // Only items[0] is bound, and attach runs only when the list is nonempty.
        if (images.isNotEmpty()) {
            images[0].bind(holder.imageView)
            holder.exposureTracker.attach(holder.itemView)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.nf__item_new_feed_image, parent, false)
        return ViewHolder(view)
    }
}
