package app.console.report

import app.deeplink2.LinkCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's analytics events: each event, with or without parameters, goes to every
 * registered [LinkCallback] (the statistics SDKs add theirs when they start, see GdtAnalyse).
 */
object EventDispatcher {
    private val listeners = CopyOnWriteArrayList<LinkCallback>()

    @JvmStatic
    fun addListener(listener: LinkCallback) {
        listeners.addIfAbsent(listener)
    }

    /** Reports [event] with no parameters. */
    @JvmStatic
    fun onNavigate(event: String) {
        for (listener in listeners) {
            listener.onNavigate(event)
        }
    }

    /** Reports [event] with its [params]. */
    @JvmStatic
    @JvmOverloads
    fun dispatchEvent(event: String, params: Map<String, String> = emptyMap()) {
        for (listener in listeners) {
            listener.onNavigateWithParams(event, params)
        }
    }
}
