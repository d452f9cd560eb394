package app.cleanup.ui.mvvm.base

/** The app's one BaseViewModel, also reached under this package. */
typealias BaseViewModel = app.ui.mvvm.base.BaseViewModel
