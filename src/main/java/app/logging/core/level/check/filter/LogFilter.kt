package app.logging.core.level.check.filter

/** The app's log-level switch under the name the inset view asks it by ([app.http.callback.ResponseParser.isLoggable]). */
typealias LogFilter = app.http.callback.ResponseParser
