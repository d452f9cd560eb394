package app.cleanup.recycled

/** Check-box drawables of the recycle-bin items, as the item adapter reads them (R.drawable under this name). */
object CleanDialogFragment {
    @JvmField val cleanupx_checkbox_selected = R.drawable.cleanupx_checkbox_selected
    @JvmField val cleanupx_checkbox_unselected = R.drawable.cleanupx_checkbox_unselected
}
