/*
 * Toggles the urgent flag of the clicked row in host.items, reports the new value to
 * onExpandToggle and redraws the whole adapter.
 */
package app.scan.ui

import android.view.View
import app.config.model.Request2
import app.ui.base2.BaseRecyclerAdapter

class ToggleItemSelectListener(val host: JunkContainerView) :
    BaseRecyclerAdapter.OnItemClickListener<Request2> {
    override fun onItemClick(view: View, dataPosition: Int, data: Request2) {
        val item = data as Request2
        // dataPosition must index host.items directly, otherwise the lookup throws.
        val selected = !host.items[dataPosition].urgent
        host.items[dataPosition].urgent = selected
        host.onExpandToggle(selected, host.items[dataPosition])
        host.junkAdapter.notifyDataSetChanged()
    }
}
