package app.core.base.dialog.content.page

/** Content shown by the dialog host that wants to know when the host stops. */
interface DialogContent {
    fun onHostStop()
}
