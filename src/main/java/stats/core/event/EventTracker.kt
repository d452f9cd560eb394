package stats.core.event

import android.content.Context
import app.console.report.EventDispatcher

/** Events of the settings launchers, reported to the app's statistics listeners ([EventDispatcher]). */
object EventTracker {
    @JvmStatic
    fun track(context: Context, event: String) {
        EventDispatcher.onNavigate(event)
    }
}
