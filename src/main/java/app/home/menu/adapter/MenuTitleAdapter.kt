/*
 * Adapter for EmptyValue items that shows the menu title row layout, where binding only clears the
 * title text.
 */
package app.home.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.mvvm.base.ItemBindingAdapter as BaseBindingAdapter
import app.config.model2.EmptyValue
import app.scenes.home.ui.LayoutIds
import app.scenes.home.ui.databinding.NewsBinding
import androidx.core.util.Consumer

import shared.callback.AdCallback

class MenuTitleAdapter (val itemListener: AdCallback,consumer: Consumer<*>?=null) : BaseBindingAdapter<EmptyValue>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Every view type inflates the same menu title layout without attaching it to the parent,
        // since RecyclerView attaches it.
        return TitleViewHolder(inflater.inflate(LayoutIds.wifi_item_menu_title,parent,
            false))
    }

    inner class TitleViewHolder(view: View) : BindingViewHolder(view) {

        /**
         * The bound item is ignored; each bind sets the title text to null, so the row shows no
         * title.
         */
        override fun bindData(item: Any) {
            (binding as NewsBinding).tvTitle.text = null
        }

    }
}
