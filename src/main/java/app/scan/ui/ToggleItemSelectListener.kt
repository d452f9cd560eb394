package app.scan.ui

import android.view.View
import app.config.model.Request2
import app.ui.base2.BaseRecyclerAdapter

class ToggleItemSelectListener(val host: JunkContainerView) :
    BaseRecyclerAdapter.OnItemClickListener<Any> {
    override fun onItemClick(view: View, dataPosition: Int, data: Any) {
        val item = data as Request2
        val selected = !host.items[dataPosition].selected
        host.items[dataPosition].selected = selected
        host.onExpandToggle(selected, host.items[dataPosition])
        host.junkAdapter.notifyDataSetChanged()
    }
}
