/*
 * Shows a list of WifiInfo2 entries as RecyclerView rows. Each row and its action icon send clicks
 * to the same optional listener, passing the clicked view, the row position and that row's item.
 * Binding sets the item on the row's data binding. It then picks a signal icon from the entry's
 * security type and signal level.
 */
package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.network.check.setDebouncedClickAction
import app.network.receiver.WifiInfo2
import app.res.AppResources
import app.res.WifiIconIds
import app.ui.binding.WifiItemBinding
import app.ui.mvvm.base.ItemBindingAdapter as BaseBindingAdapter

class WifiInfoAdapter : BaseBindingAdapter<WifiInfo2>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(AppResources.wifi_item_wifi_info, parent, false)
        return WifiInfoViewHolder(itemView)
    }

    inner class WifiInfoViewHolder(itemView: View) :
        BindingViewHolder(itemView) {

        /**
         * The click handlers are attached once per holder. They read layoutPosition and the
         * adapter's list when a click happens, so a recycled holder reports its current row. Both
         * handlers report the same item and differ only in the view passed.
         */
        init {
            itemView.setDebouncedClickAction { v ->
                onItemClickListener?.onItemClick(v, layoutPosition, adapter.list[layoutPosition] as WifiInfo2)
            }
            (binding as WifiItemBinding).actionIcon.setDebouncedClickAction { v ->
                onItemClickListener?.onItemClick(v, layoutPosition, adapter.list[layoutPosition] as WifiInfo2)
            }
        }

        override fun bindData(item: Any) {
            val wifiInfo = item as WifiInfo2
            val itemBinding = binding as WifiItemBinding
            itemBinding.item = wifiInfo

            val level = wifiInfo.signalLevel
            val wifiIcon = itemBinding.signalIcon
            // A security type of exactly 1 selects the unlock icon set; any other value selects
            // the lock set.
            when (wifiInfo.securityType) {
                1 -> {
                    // The level runs opposite to the icon suffix: level 1 shows the _4 icon and
                    // level 4 shows _1. Any level outside 1..4, such as 0 or 5, falls to the _0
                    // icon.
                    when (level) {
                        1 -> wifiIcon.setImageResource(WifiIconIds.wifi_icon_signal_unlock_4)
                        2 -> wifiIcon.setImageResource(WifiIconIds.wifi_icon_signal_unlock_3)
                        3 -> wifiIcon.setImageResource(WifiIconIds.wifi_icon_signal_unlock_2)
                        4 -> wifiIcon.setImageResource(WifiIconIds.wifi_icon_signal_unlock_1)
                        else -> wifiIcon.setImageResource(WifiIconIds.wifi_icon_signal_unlock_0)
                    }
                }
                else -> {
                    // Uses the same reversed mapping as the unlock set, including the _0 fallback
                    // for levels outside 1..4.
                    when (level) {
                        1 -> wifiIcon.setImageResource(WifiIconIds.wifi_icon_signal_lock_4)
                        2 -> wifiIcon.setImageResource(WifiIconIds.wifi_icon_signal_lock_3)
                        3 -> wifiIcon.setImageResource(WifiIconIds.wifi_icon_signal_lock_2)
                        4 -> wifiIcon.setImageResource(WifiIconIds.wifi_icon_signal_lock_1)
                        else -> wifiIcon.setImageResource(WifiIconIds.wifi_icon_signal_lock_0)
                    }
                }
            }
        }
    }

}
