/*
 * Makes the UI view-model base reachable under this core package's name.
 */
package com.app.base.mvvm.core

typealias BaseViewModel = app.ui.mvvm.base.BaseViewModel
