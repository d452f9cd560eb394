package app.scenes.home.ui.wiring

import android.view.View
import app.config.model2.ParcelableState
import app.ui.base2.OnItemClickListener
import app.widget.adapter.MediaAdapter
import app.wifi.viewmodel.WifiViewModel

/** Clicks on the header's grid items: the Wi-Fi view model opens the item's page (or its scene). */
class ViewCallback(val fragment: WifiHeaderFragment, val adapter: MediaAdapter) : OnItemClickListener<ParcelableState> {
    override fun onItemClick(itemView: View, position: Int, item: ParcelableState) {
        (fragment.mModel as WifiViewModel).handleItemClick(fragment.requireActivity(), item)
    }
}
