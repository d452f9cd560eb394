package app.toast

/** The app's toasts (ToastKt) under the name most callers use. */
typealias ToastUtil = ToastKt
