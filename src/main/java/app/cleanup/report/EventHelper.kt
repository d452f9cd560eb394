package app.cleanup.report

import app.tracking.EventTracker

/** Reports a cleanup page event. */
object EventHelper {
    fun onEvent(event: String) = EventTracker.trackView(event)
}
