package app.tools.kit.core.track

import app.console.report.EventDispatcher

/** Reports a statistics event under the name the lottery page uses. */
object EventTracker {
    fun onEvent(event: String) = EventDispatcher.onNavigate(event)
}
