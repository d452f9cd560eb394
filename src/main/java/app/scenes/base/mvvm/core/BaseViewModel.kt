/*
 * Lets this package's view models extend the app-wide base view model.
 */
package app.scenes.base.mvvm.core

typealias BaseViewModel = app.ui.mvvm.base.BaseViewModel
