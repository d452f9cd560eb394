package ad.base.common.app.util.log

/** The app's log under this package's name. */
typealias AppLog = app.base.common.support.tools.log.AppLog
