package app.scenes.home.ui.wiring

import android.view.View
import app.config.model2.ParseResult
import app.list.adapter.MediaAdapter
import app.tools.model.ToolItem
import app.ui.base2.BaseRecyclerAdapter
import com.vellafen.vest.green33wifi.ui.HomeFragment

/**
 * HomeFragment 列表项的点击监听器：工具项交给 ToolsViewModel 处理，其余项交给 WifiViewModel 处理并通知宿主 ViewModel。
 */
class HomeItemClickListener(

    /** 所属 Fragment，用于在回调时访问宿主组件 */
    val fragment: HomeFragment,

    /** 关联的列表适配器 */
    val presenter: MediaAdapter,
) : BaseRecyclerAdapter.OnItemClickListener<Any> {

    /**
     * 处理列表中单个 item 的点击事件，按 item 类型分发给 ToolsViewModel 或 WifiViewModel 处理。
     *
     * @param view 被点击的 View
     * @param position item 在列表中的位置
     * @param item 被点击的 item 业务数据对象
     */
    override fun onItemClick(view: View, position: Int, item: Any) {
        item as app.config.model2.ParcelableState
        if (item is ToolItem) {
            HomeFragment.accessToolsViewModel(fragment).handleToolClick(fragment.requireActivity(), item)
        } else {
            HomeFragment.accessWifiViewModel(fragment).handleItemClick(fragment.requireActivity(), item)
            HomeFragment.accessHomeViewModel(fragment).onListItemClick(presenter, position, item)
        }
    }
}
