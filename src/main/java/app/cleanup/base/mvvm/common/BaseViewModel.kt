package app.cleanup.base.mvvm.common

/** The app's one BaseViewModel, also reached under this package. */
typealias BaseViewModel = app.ui.mvvm.base.BaseViewModel
