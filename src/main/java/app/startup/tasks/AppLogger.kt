package app.startup.tasks

import app.anim.filter.LoggerFactory

/** Logger of the lock-screen start flow (the steps run by [StartupRunnable]). */
object AppLogger {
    @JvmField
    val instance: AppLogger = this

    private val logger: LoggerFactory.AdLogger = LoggerFactory.getLogger(AppLogger::class.java.simpleName)

    @JvmStatic
    fun logger(): LoggerFactory.AdLogger = logger

    @JvmStatic
    fun getLogger(): LoggerFactory.AdLogger = logger

    @JvmStatic
    fun getAdLogger(): LoggerFactory.AdLogger = logger
}
