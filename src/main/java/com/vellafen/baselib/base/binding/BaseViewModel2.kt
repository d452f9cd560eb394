package com.vellafen.baselib.base.binding

/** The view models' base (finish and loading events); the type argument is not used. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias BaseViewModel2<T> = app.ui.mvvm.base.BaseViewModel
