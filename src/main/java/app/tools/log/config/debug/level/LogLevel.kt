package app.tools.log.config.debug.level

import app.http.callback.ResponseParser

/** Whether log output of a level is on: the app's log switch ([ResponseParser.isLoggable]). */
object LogLevel {
    @JvmStatic
    fun isEnabled(level: Int): Boolean = ResponseParser.isLoggable(level)
}
