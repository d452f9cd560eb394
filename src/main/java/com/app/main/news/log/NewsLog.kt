package com.app.main.news.log

import app.anim.filter.LoggerFactory

/** The news feed's log: messages go to logcat under this class's name. */
object NewsLog {
    val instance: NewsLog get() = this

    private val logger = LoggerFactory.getLogger(NewsLog::class.java.simpleName)

    fun logger(): LoggerFactory.AdLogger = logger
}
