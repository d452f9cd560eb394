package app.sdk.stat.core

import app.console.report.EventDispatcher

/** Statistics events with key-value parameters, handed to the app's event dispatcher. */
object KeyValue {
    /** Reports the page-view event [event] with [params] (values as text). */
    @JvmStatic
    fun obView(event: String, params: Map<String, Any?>) {
        EventDispatcher.dispatchEvent(event, params.mapValues { it.value.toString() })
    }
}
