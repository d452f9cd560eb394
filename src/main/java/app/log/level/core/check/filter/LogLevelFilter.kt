package app.log.level.core.check.filter

/** Whether log output of a level is on, under the name the about page uses. */
typealias LogLevelFilter = app.tools.log.config.debug.level.LogLevel
