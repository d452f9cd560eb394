package app.anim.filter.sdk.common.logger

import app.anim.filter.LoggerFactory

/** The SDK's static debug log, written through the app's [LoggerFactory]. */
object AdLogger {
    @JvmStatic
    fun log(msg: String) = LoggerFactory.log(msg)
}
