/*
 * Forwards taps on the scene list to the fragment's WifiViewModel, then to its ScenesHostViewModel
 * with the adapter and position.
 */
package app.scenes.home.ui.wiring

import android.view.View
import app.config.model2.ParseResult
import app.list.adapter.MediaAdapter
import app.ui.base2.BaseRecyclerAdapter
import app.ui.mvvm.base.BaseBindingFragment
import app.wifi.viewmodel.WifiViewModel

/**
 * 场景页列表项的点击监听器：交给 WifiViewModel 处理并通知宿主 ViewModel。
 */
class ScenesItemClickListener(

    val viewModel: BaseBindingFragment<*, *>,

    val presenter: MediaAdapter,
) : BaseRecyclerAdapter.OnItemClickListener<Any> {

    override fun onItemClick(view: View, position: Int, item: Any) {
        // An item that is not a ParcelableState throws ClassCastException here; otherwise the
        // smart cast lets it pass as that type below.
        item as app.config.model2.ParcelableState
        (viewModel.mModel as WifiViewModel).handleItemClick(viewModel.requireActivity(), item)
        (viewModel.viewModelLazy.value as ScenesHostViewModel).onListItemClick(presenter, position, item)
    }
}
