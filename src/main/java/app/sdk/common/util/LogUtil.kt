package app.sdk.common.util

import app.anim.filter.LoggerFactory

/** Debug log lines under a tag. */
object LogUtil {
    @JvmStatic
    fun d(tag: String, msg: String) = LoggerFactory.getLogger(tag).debug(msg)
}
