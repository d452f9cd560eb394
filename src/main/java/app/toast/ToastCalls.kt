package app.toast

/** The toasts of ToastKt.kt under the name its callers use: shown now, or posted to the main thread. */
object ToastKt {

    @JvmStatic
    fun showToast(message: CharSequence?) = message.showToast()

    @JvmStatic
    fun show(message: CharSequence?) = message.showToast()

    @JvmStatic
    fun showToastOnMain(message: CharSequence?) = message.showToastOnMain()
}
