package app.ads.ui.feed.common.log

import app.anim.filter.LoggerFactory

/** Logger of the news feed's templates and page loading. */
object Logs {
    private val logger = LoggerFactory.getLogger(Logs::class.java.simpleName)

    fun logger(): LoggerFactory.AdLogger = logger
}
