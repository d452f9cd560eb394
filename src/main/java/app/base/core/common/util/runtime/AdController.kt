package app.base.core.common.util.runtime

/** The app proxy, whose `enabled` tells whether the SDK features may run, under this package's name. */
typealias AdController = app.console.report.AppProxy
