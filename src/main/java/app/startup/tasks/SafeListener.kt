/*
 * Singleton BatteryListener that relays each callback to one shared ListenerGroup; observers are
 * added to that group's listeners set. Each relay is wrapped, so an Exception from the group is
 * logged instead of reaching the caller.
 */
package app.startup.tasks

import app.anim.filter.LoggerFactory

object SafeListener : BatteryListener {
    @JvmField
    val instance: SafeListener = this

    @JvmField
    val listenerGroup = ListenerGroup()

    override fun onStart() {
        try {
            listenerGroup.onStart()
        } catch (noname: Exception) {
            // Only Exception is caught here; Errors such as OutOfMemoryError still reach the
            // caller.
            LoggerFactory.logException(noname, "")
        }
    }

    override fun onError(error: Throwable) {
        try {
            listenerGroup.onError(error)
        } catch (noname: Exception) {
            LoggerFactory.logException(noname, "")
        }
    }

    override fun onStop() {
        try {
            listenerGroup.onStop()
        } catch (noname: Exception) {
            LoggerFactory.logException(noname, "")
        }
    }

    override fun onChargingChanged(isCharging: Boolean) {
        try {
            listenerGroup.onChargingChanged(isCharging)
        } catch (noname: Exception) {
            LoggerFactory.logException(noname, "")
        }
    }

    override fun onComplete() {
        try {
            listenerGroup.onComplete()
        } catch (noname: Exception) {
            LoggerFactory.logException(noname, "")
        }
    }
}
