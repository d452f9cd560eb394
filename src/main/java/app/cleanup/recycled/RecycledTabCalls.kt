package app.cleanup.recycled

import android.view.View
import app.cache.entity.HistoryRecord
import app.cleanup.adapter2.RecycledAdapter
import app.cleanup.albumguide.CleanupConfirmFragment

/** A recycle-bin tab's item click: the clicked record goes into or out of the bin's selection ([ItemSelectListener]). */
class ItemClickCallback(val fragment: CleanupRecycledFragment) : RecycledAdapter.OnItemClickListener<HistoryRecord> {
    private val selection = ItemSelectListener()

    override fun onItemClick(view: View?, pos: Int, itemInfo: HistoryRecord) {
        selection.onItemClick(view, pos, itemInfo)
    }
}

/** The item click of a recycle-bin tab's grid (the records' check boxes). */
var RecycledAdapter.onItemClick: RecycledAdapter.OnItemClickListener<HistoryRecord>?
    get() = itemClickListener
    set(value) {
        itemClickListener = value
    }

/** The confirm dialog's answer goes to [listener]. */
fun CleanupConfirmFragment.setConfirmListener(listener: CleanupConfirmFragment.ConfirmListener) {
    this.listener = listener
}

/** The view type of a recycle-bin tab's cells (all records show in the one grid cell layout). */
class ViewTypeProvider

private val viewTypeProviders = java.util.WeakHashMap<RecycledAdapter, ViewTypeProvider>()

/** The view type provider a tab gave its grid adapter. */
var RecycledAdapter.viewTypeProvider: ViewTypeProvider?
    get() = viewTypeProviders[this]
    set(value) {
        viewTypeProviders[this] = value
    }
