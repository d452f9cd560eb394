package media.clean.common

/** The app's toasts ([app.toast.ToastKt]) under the name the media clean-up pages import them by. */
typealias ToastUtils = app.toast.ToastKt
