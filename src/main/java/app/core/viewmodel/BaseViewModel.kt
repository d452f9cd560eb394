package app.core.viewmodel

/** The view models' base under the search model's name. */
typealias BaseViewModel = app.ui.mvvm.base.BaseViewModel
