package app.core.common.util.stat

import app.console.report.EventDispatcher

/** Reports a statistics event under the name the gift dialog uses. */
object EventReporter {
    fun report(event: String) = EventDispatcher.onNavigate(event)
}
