package app.storage.files

/** File helpers log through the app's tagged logger. */
typealias AppLog = app.log.Logger
