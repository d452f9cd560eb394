package app.work.scheduler

import app.config.online.PeriodicRefreshTask
import app.update.work.NetworkUpdateScheduler

/**
 * The background work the program starts with (WorkManager is made by the manifest's start-up provider):
 * the online-config update, the network check, the SDK report-alive and config watchdog, the keep-alive check, the daily
 * alive record and the SDK config update. Each worker then schedules its own next run.
 */
object BackgroundWork {

    /** Delay of the SDK config watchdog: the SDK has loaded its configs by then when it can. */
    private const val SDK_CONFIG_DOG_DELAY_SECONDS = 60L

    /** Delay of the keep-alive wake-up. */
    private const val ALIVE_CHECK_DELAY_SECONDS = 15 * 60L

    private val configRefresh = PeriodicRefreshTask()

    fun start() {
        configRefresh.run()
        NetworkUpdateScheduler.scheduleNetworkUpdate(0L)
        WorkScheduler.scheduleSdkMmc(0L)
        WorkScheduler.scheduleSdkConfigDog(SDK_CONFIG_DOG_DELAY_SECONDS)
        WorkScheduler.scheduleAliveCheck(ALIVE_CHECK_DELAY_SECONDS)
        WorkScheduler.scheduleAppAlive(0L)
        WorkScheduler.scheduleSdkConfigUpdate(0L)
    }
}
