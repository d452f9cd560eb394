package app.stats.track.api

import app.console.report.EventDispatcher
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single

/**
 * Reports an event with a data object to the app's statistics ([EventDispatcher]): the object's
 * fields go with the event as its parameters (nested values as their JSON text).
 */
class EventTracker {

    /** Answers true once the event is handed on. */
    fun trackEvent(event: String, data: Any?): Single<Boolean> = Single.fromCallable {
        val tree = Gson().toJsonTree(data)
        val params = if (tree.isJsonObject) {
            tree.asJsonObject.entrySet().associate { (key, value) ->
                key to if (value.isJsonPrimitive) value.asString else value.toString()
            }
        } else {
            emptyMap()
        }
        EventDispatcher.dispatchEvent(event, params)
        true
    }

    companion object {
        val instanceProvider: Lazy<EventTracker> = lazy { EventTracker() }
        fun getInstance(): EventTracker = instanceProvider.value
    }
}
