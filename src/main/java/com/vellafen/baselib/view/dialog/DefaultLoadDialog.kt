package com.vellafen.baselib.view.dialog

/** The library's default loading dialog. */
typealias DefaultLoadDialog = com.vellafen.baselib.view.loading.LoadingDialog
