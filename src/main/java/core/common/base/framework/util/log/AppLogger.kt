package core.common.base.framework.util.log

/** The app's logger factory under the name these callers import it by. */
typealias AppLogger = app.anim.filter.LoggerFactory
