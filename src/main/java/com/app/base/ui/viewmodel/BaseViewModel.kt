package com.app.base.ui.viewmodel

/** The view-model base (loading and finish events) under the name the ad action handler imports it by. */
typealias BaseViewModel = app.ui.mvvm.base.BaseViewModel
