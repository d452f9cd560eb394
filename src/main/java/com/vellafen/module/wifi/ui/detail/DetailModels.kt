package com.vellafen.module.wifi.ui.detail

/** The detail page's view model and its factory, as the page names them. */
typealias WifiDetailViewModel = app.wifi.detail.WifiDetailViewModel
typealias WifiDetailViewModelFactory = app.wifi.detail.WifiDetailViewModelFactory
