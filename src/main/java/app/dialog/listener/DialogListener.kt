package app.dialog.listener

/** Told when the user confirms a dialog or dismisses it. */
interface DialogListener {
    fun onConfirm()

    fun onDismiss()
}
