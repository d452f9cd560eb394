package app.device2

import app.anim.filter.LoggerFactory

/** Writes the device helpers' messages to logcat under the caller's tag. */
object EventLogger {
    fun log(tag: String, msg: String) = LoggerFactory.log(tag, msg)

    fun logError(tag: String, msg: String) = LoggerFactory.error(tag, msg)
}
