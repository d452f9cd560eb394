package app.cleanup.resources

import com.xhyandroidkl.ywqctstech.R

/** Layouts of the cleanup sort popup and recommendation list. */
object Layout {
    const val cleanup_tx_reconmend = R.layout.cleanup_tx_reconmend
    const val cleanup_sort_pop_window = R.layout.cleanup_sort_pop_window
    const val cleanup_sort_item = R.layout.cleanup_sort_item
}

/** View ids of the cleanup sort popup. */
object Id {
    const val recycle_view = R.id.recycle_view
}

/** Colours of the cleanup sort popup rows. */
object Color {
    const val cleanup_junk_health = R.color.cleanup_junk_health
    const val cleanup_subtitle = R.color.cleanup_subtitle
}
