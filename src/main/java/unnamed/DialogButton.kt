package unnamed

/** The button a dialog was closed with. */
enum class DialogButton {
    CANCEL,
    CONFIRM,
}
