package app.analytics.sdk.core

import app.console.report.EventDispatcher

/** Reports the splash's analytics events to the app's statistics listeners ([EventDispatcher]). */
object EventTracker {
    @JvmStatic
    fun track(event: String) {
        EventDispatcher.onNavigate(event)
    }
}
