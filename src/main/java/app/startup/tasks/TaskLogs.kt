package app.startup.tasks

/** The start flow's logger under the name the time checks use. */
typealias TaskLogs = AppLogger
