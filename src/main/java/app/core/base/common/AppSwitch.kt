package app.core.base.common

import app.console.report.AppProxy

/** Whether the app has started (the gold task's button text depends on it). */
object AppSwitch {
    val instance: AppSwitch
        get() = this

    fun isEnabled(): Boolean = AppProxy.isStarted()
}
