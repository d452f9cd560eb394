package app.ad.popup.core.system

import app.anim.filter.LoggerFactory

/** The popup gates' logger: the flows' logger ([app.console.report.AppLogger]). */
object AppLogger {
    @JvmStatic
    fun logger(): LoggerFactory.AdLogger = app.console.report.AppLogger.getLogger()
}
