package app.lifecycle

/** The lifecycle library's abstract view model, under the name the page view models use. */
typealias AbstractViewModel = androidx.lifecycle.ViewModel
