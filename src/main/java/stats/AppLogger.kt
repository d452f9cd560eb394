package stats

import app.console.report.EventDispatcher

/** The lock screen's event logger: each event goes to the app's statistics listeners ([EventDispatcher]). */
object AppLogger {
    @JvmField
    val instance: AppLogger = this

    fun logEvent(event: String) {
        EventDispatcher.onNavigate(event)
    }
}
