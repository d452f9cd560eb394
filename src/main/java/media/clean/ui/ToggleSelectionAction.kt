/*
 * Expands or collapses one group inside the fragment's flat list, then resets the adapter's data
 * and redraws it.
 */
package media.clean.ui

import app.config.model.Batch

class ToggleSelectionAction(private val fragment: CyleLorFragment) :
    (Boolean, Batch, Int) -> Unit {
    override fun invoke(isExpand: Boolean, item: Batch, index: Int) {
        // Expanding inserts the group's items directly after its row at index.
        if (isExpand) {
            fragment.dataList.addAll(index + 1, item.items)
        } else {
            // 收起时移除该组条目
            fragment.dataList.removeAll(item.items)
        }
        fragment.listAdapter().setData(fragment.dataList).run {
            fragment.listAdapter().notifyDataSetChanged()
        }
    }
}
