package app.analytics

/** The event tracker under the name the app manager's tabs use. */
typealias CleanupLog = app.tracking.EventTracker
