/*
 * Gives the flows one logger, named after this object's class.
 */
package app.console.report

import app.anim.filter.LoggerFactory

/** The flows' logger. */
object AppLogger {
    @JvmStatic
    fun getLogger(): LoggerFactory.AdLogger = LoggerFactory.getLogger(AppLogger::class.java.simpleName)
}
