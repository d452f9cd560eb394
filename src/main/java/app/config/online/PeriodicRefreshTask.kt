/*
 * Each run asks a timer whether to proceed and, unless it answers -1, schedules an online config
 * update.
 */
package app.config.online

import app.work.scheduler.WorkScheduler
import app.deeplink2.ElapsedTimer

/** 周期刷新任务 */
class PeriodicRefreshTask : Runnable {
    val clock = ElapsedTimer()
    override fun run() {
        // 900000 ms is 15 minutes.
        if (clock.tryStart(900000L) != -1L) {
            WorkScheduler.instance.scheduleOlCfgUpdate(1L)
        }
    }
}
