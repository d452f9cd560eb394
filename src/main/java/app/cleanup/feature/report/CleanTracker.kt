package app.cleanup.feature.report

import app.tracking.EventTracker

/** Logs the WeChat/QQ clean page's views. */
object CleanTracker {
    fun trackView(page: String, type: String) = EventTracker.trackEvent(page, type)
}
