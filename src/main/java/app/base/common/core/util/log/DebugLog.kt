package app.base.common.core.util.log

/** The app's logger under the name the web download listener writes by. */
typealias DebugLog = app.anim.filter.LoggerFactory
