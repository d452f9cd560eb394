package app.lock.cardscreen

import app.anim.filter.LoggerFactory

/** Logger of the card screen. */
object LockLogging {
    @JvmStatic
    fun getLogger(): LoggerFactory.AdLogger = LoggerFactory.getLogger(LockLogging::class.java.simpleName)
}
