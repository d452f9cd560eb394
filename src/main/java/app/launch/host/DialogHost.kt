package app.launch.host

/** A page that shows one piece of content as a dialog. */
interface DialogHost {
    fun isBackEnabled(): Boolean
    fun setBackEnabled(item: Boolean)
    fun sendDialogEvent()
    fun onRefresh()
    fun getDisplayType(): Int
    fun dismiss()
}
