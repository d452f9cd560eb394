package app.sdk

import app.console.report.EventDispatcher

/** Reports a statistics event (with no parameters) to the registered statistics SDKs. */
object EventReporter {
    fun report(event: String) = EventDispatcher.onNavigate(event)
}
