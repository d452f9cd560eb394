/*
 * Binds each TypedEntry into a connecting-row layout through its ImageTextFrameBinding, and on
 * every bind writes the holder's adapter position back into the entry's category field, so the
 * entry carries the last row it was drawn at.
 */
package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.feature.wifi.AppResources
import app.ui.binding.ImageTextFrameBinding
import app.prefs.model.TypedEntry
import app.ui.mvvm.base.ItemBindingAdapter as BaseBindingAdapter

class ConnectingItemDelegate : BaseBindingAdapter<TypedEntry>() {

    inner class ConnectingHolder(
        itemView: View
    ) : BindingViewHolder(itemView) {
        /**
         * The cast throws if the adapter hands this holder anything other than a TypedEntry, so
         * only TypedEntry items may be routed to this delegate.
         */
        override fun bindData(item: Any) {
            val entry = item as TypedEntry
            (mBinding as ImageTextFrameBinding).setItemState(entry)
            // remember the row this entry is shown at
            entry.category = adapterPosition
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        val view = inflater.inflate(AppResources.wifi_item_connecting, parent, false)
        return ConnectingHolder(view)
    }
}
