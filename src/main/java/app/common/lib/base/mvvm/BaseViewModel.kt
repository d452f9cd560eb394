package app.common.lib.base.mvvm

/** The view models' base (finish and loading events), as the signal boost page names it. */
typealias BaseViewModel = app.ui.mvvm.base.BaseViewModel
