/*
 * Applies a clicked sort option: it retitles the popup, runs the option's action, redraws the
 * option list and closes the popup.
 */
package app.widget

import android.view.View
import app.config.model.Setting
import app.ui.base2.BaseRecyclerAdapter
import com.vellafen.module.widget.SortPopWindow

class SortItemClickListener(val popWindow: SortPopWindow) : BaseRecyclerAdapter.OnItemClickListener<Setting> {
    override fun onItemClick(v: View, position: Int, item: Setting) {
        popWindow.title = item.name
        for (s in popWindow.adapter.items as Iterable<Setting>) {
            // Every option whose name equals the clicked name becomes enabled, and all the others
            // are disabled.
            s.enabled = popWindow.title.equals(s.name)
        }
        item.value.invoke()
        popWindow.adapter.notifyDataSetChanged()
        popWindow.dismiss()
    }
}
