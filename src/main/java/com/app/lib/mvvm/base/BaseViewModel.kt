package com.app.lib.mvvm.base

/** The view models' base (finish and loading events). */
typealias BaseViewModel = app.ui.mvvm.base.BaseViewModel
