package app.network.check

import app.anim.filter.LoggerFactory

/** Log of the splash's start steps. */
object LaunchLogger {
    private val logger by lazy { LoggerFactory.getLogger(LaunchLogger::class.java.simpleName) }

    @JvmStatic
    fun get(): LoggerFactory.AdLogger = logger
}
