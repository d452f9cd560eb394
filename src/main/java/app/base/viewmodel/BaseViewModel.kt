package app.base.viewmodel

/** The view-model base (loading and finish events) under the name the ad gate imports it by. */
typealias BaseViewModel = app.ui.mvvm.base.BaseViewModel
