package com.common.core.lib.arch.viewmodel.base

/** The view models' base (finish and loading events), as the hotspot share names it. */
typealias BaseViewModel = app.ui.mvvm.base.BaseViewModel
