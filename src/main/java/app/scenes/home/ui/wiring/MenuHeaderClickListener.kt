/*
 * Routes clicks on menu header rows to the home screen's view models, choosing the handler by the
 * clicked item's type.
 */
package app.scenes.home.ui.wiring

import android.view.View

import com.vellafen.vest.green33wifi.ui.HomeFragment

import app.recycler.adapter.MediaAdapter
import app.ui.base2.OnItemClickListener
import app.config.model2.ParcelableState
import app.tools.model.ToolItem

/**
 * 菜单列表点击事件处理
 */
class MenuHeaderClickListener(val fragmentHolder: HeaderFragmentHolder, val callback: MediaAdapter) : OnItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, item: Any) {
        // An item that is not a ParcelableState makes this cast throw a ClassCastException.
        val iptvItem = item as ParcelableState
        if (iptvItem is ToolItem) {
           HomeFragment.obtainFragmentViewModel(fragmentHolder.fragment)
               .handleToolClick(fragmentHolder.fragment.requireActivity(),iptvItem)
        } else {
            // Other items go first to the home model, then to the wifi view model together with
            // the adapter and the clicked position.
            val viewModel = HomeFragment.obtainModel(fragmentHolder.fragment)
            viewModel.handleItemClick(fragmentHolder.fragment.requireActivity(), iptvItem)
            HomeFragment.obtainWifiViewModel(fragmentHolder.fragment).handleItemClick(callback,position, iptvItem)
        }
    }

}
