package app.base.core.activity.lifecycle.tracker

/** The app's activity tracker under the name the about page uses. */
typealias ActivityTracker = app.core.state.ActivityTracker
