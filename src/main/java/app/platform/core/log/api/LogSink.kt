package app.platform.core.log.api

/** Where log lines go (priority, tag, message, error): the app's log printer. */
typealias LogSink = app.logging2.LogPrinter
