package app.logging

/** The app's logger under this package's name. */
typealias AppLog = app.anim.filter.LoggerFactory
