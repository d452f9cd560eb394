/*
 * Passes BatteryMonitor.statusNotifier to the dispatch method of BatteryMonitor.listeners.
 */
package app.ads.lifecycle.battery

suspend fun runBatteryCheck() {
    BatteryMonitor.listeners.dispatch(BatteryMonitor.statusNotifier)
}
