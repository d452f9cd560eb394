/*
 * Callback contract for battery watching: lifecycle, errors and charging-state changes.
 */
package app.startup.tasks

interface BatteryListener {
    fun onStart()
    fun onError(e: Throwable)
    fun onStop()
    fun onChargingChanged(isCharging: Boolean)
    fun onComplete()
}
