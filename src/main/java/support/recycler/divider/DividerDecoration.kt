package support.recycler.divider

/** RecyclerView's divider decoration under the name the recycle-bin tab uses. */
typealias DividerDecoration = androidx.recyclerview.widget.DividerItemDecoration
