package app.scenes.home.ui.wiring

import android.view.View
import app.config.model2.ParcelableState
import app.ui.base2.OnItemClickListener
import app.widget.adapter.MediaAdapter
import app.wifi.viewmodel.WifiViewModel
import com.vellafen.vest.green33wifi.ui.HomeFragment

/**
 * Clicks on the header's grid items: on the home page they go through the home page's menu header listener
 * (opens the item's tool, page or scene and saves the items); elsewhere the Wi-Fi view model opens the item.
 */
class ViewCallback(val fragment: WifiHeaderFragment, val adapter: MediaAdapter) : OnItemClickListener<ParcelableState> {
    override fun onItemClick(itemView: View, position: Int, item: ParcelableState) {
        val home = fragment.parentFragment as? HomeFragment
        if (home != null) {
            MenuHeaderClickListener(HeaderFragmentHolder(home), adapter).onItemClick(itemView, position, item)
        } else {
            (fragment.mModel as WifiViewModel).handleItemClick(fragment.requireActivity(), item)
        }
    }
}
