/*
 * Inflates the new-feed ad item layout and binds a BaseRecord into it. Each holder sets its click
 * listener once, forwarding its current item, if a BaseRecord, to the supplied ItemClickListener;
 * onBindViewHolder stores the record on the holder so later clicks reach it. Binding fills the
 * title from the description, two text fields from decoded strings, and the image from the first
 * item.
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
import app.recycler.binder.BaseListAdapter
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder

class NewFeedAdDelegate(val listener: ItemClickListener) :
    BaseListAdapter() {
    inner class AdViewHolder(itemView: View) : BaseViewHolder2(itemView) {
        val titleView: TextView = itemView.findViewById(PopupResIds.title)
        val fromView: TextView = itemView.findViewById(PopupResIds.from)
        val dateView: TextView = itemView.findViewById(PopupResIds.date)
        val imageView: ImageView = itemView.findViewById(PopupResIds.image1)

        init {
            // The lambda reads item at click time, so each click reports whichever record was
            // bound most recently.
            itemView.setOnClickListener {
                (item as? BaseRecord)?.let { ad ->
                    listener.onItemClick(ad, it)
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.nf__item_new_feed_ad, parent, false)

        return AdViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any) {
        // The unchecked casts require an AdViewHolder and a BaseRecord here and throw
        // ClassCastException otherwise.
        val vh = holder as AdViewHolder
        val ad = data as BaseRecord
        // Skip holders that are no longer attached to an adapter position.
        getPosition(vh).takeIf { it != -1 } ?: return

        ad.bind(vh.itemView)
        vh.item = ad

        vh.titleView.text = ad.description
        vh.fromView.text = ByteStringDecoder.decode(byteArrayOf(), 52)
        vh.dateView.text = StringDecoder.decode(byteArrayOf(), 5)

        ad.items.let {
            vh.imageView.visibility = View.VISIBLE
            if (it.isNotEmpty()) {
                it[0].bind(vh.imageView)
            }
        }
    }
}
