package app.analytics.sdk.core

import app.analytics.sdk.core.state.AppState

/** The analytics session of the start: [commit] marks the start's events as handed over. */
object AnalyticsCore {
    @JvmStatic
    fun commit() {
        AppState.changes.value = true
    }
}
