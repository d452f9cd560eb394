package app.sdk.core.api

import app.console.report.EventDispatcher

/** Events the guides report; each is sent with its params through the app's event dispatcher. */
enum class SmallPetologyEvent {
    dazibao_show_guide_click;

    /** Sends [event] with [params] (values as text). */
    fun report(event: String, params: HashMap<String, Any?>) {
        EventDispatcher.dispatchEvent(event, params.mapValues { it.value.toString() })
    }
}
