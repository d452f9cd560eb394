/*
 * Supplies RecyclerView rows for a list of LabeledEntry items. Each row is inflated from the
 * detail layout, wrapped in a holder, and filled through its data binding.
 */
package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.prefs.model.LabeledEntry
import app.res.AppResources
import app.ui.binding.NewsBinding
import app.ui.mvvm.base.ItemBindingAdapter as BaseBindingAdapter

class DetailAdapter : BaseBindingAdapter<LabeledEntry>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(AppResources.wifi_item_detail, parent, false)
        return DetailViewHolder(itemView)
    }

    inner class DetailViewHolder(itemView: View) :
        BindingViewHolder(itemView) {
        override fun bindData(item: Any) {
            val detail = item as LabeledEntry
            // Writes the row's adapter position into the entry's category before binding, so the
            // entry in the third row gets category 2. This changes the item object itself, not a
            // copy.
            detail.category = adapterPosition
            (binding as NewsBinding).item = detail
        }
    }
}
