package app.lock.cardscreen.module.ui

/** The card screen's logger under the name its popup uses. */
object AppLogger {
    @JvmStatic
    fun get() = app.lock.cardscreen.LockLogging.getLogger()
}
