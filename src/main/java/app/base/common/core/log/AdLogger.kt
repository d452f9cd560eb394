package app.base.common.core.log

/** The app's default logger ([app.anim.filter.LoggerFactory]) under the name the splash ad code uses. */
typealias AdLogger = app.anim.filter.LoggerFactory
