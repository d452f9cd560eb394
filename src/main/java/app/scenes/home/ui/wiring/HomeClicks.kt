package app.scenes.home.ui.wiring

import androidx.recyclerview.widget.RecyclerView
import app.config.model2.ParcelableState
import app.ui.home.HomeViewModel

/** A grid item was used: stamps it, redraws its row when it was pending and saves the page's items. */
fun HomeViewModel.handleItemClick(adapter: RecyclerView.Adapter<*>, position: Int, item: ParcelableState) =
    updateItem(adapter, position, item)

/** An item of the home page's list was used: the same bookkeeping as [handleItemClick]. */
fun HomeViewModel.onListItemClick(adapter: RecyclerView.Adapter<*>, position: Int, item: ParcelableState) =
    updateItem(adapter, position, item)
