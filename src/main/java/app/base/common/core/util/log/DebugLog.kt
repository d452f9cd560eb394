package app.base.common.core.util.log

/** The app's default logger ([app.anim.filter.LoggerFactory]) under the name the web download code uses. */
typealias DebugLog = app.anim.filter.LoggerFactory
