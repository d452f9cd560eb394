package app.core.view.dialog

/** The loading dialog the pages show and hide while they wait. */
typealias LoadDialog = com.vellafen.baselib.view.loading.LoadingDialog
