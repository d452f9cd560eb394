package app.base.common.core.debug

import app.anim.filter.LoggerFactory

/** Debug output of the splash ad. */
object DebugLog {
    private val logger = LoggerFactory.getLogger(DebugLog::class.java.simpleName)

    @JvmStatic
    fun print(msg: String) {
        logger.debug(msg)
    }
}
