package app.tracking.sdk.event

/** The games' event reporting, under the name the idiom page uses. */
typealias GameEventReporter = app.console.report.EventDispatcher
