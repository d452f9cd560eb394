package app.core.base.common.stat

import app.console.report.EventDispatcher

/** Reports a page view under the name the gold task dialog uses. */
object PageTracker {
    fun onNavigate(page: String) = EventDispatcher.onNavigate(page)
}
