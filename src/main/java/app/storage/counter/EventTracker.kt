/*
 * Sends open, close and guide-button events to EventDispatcher. The open and close paths build a
 * parameter map through a helper call, add the given value under a second key, then hand the
 * dispatcher and map to another helper, while the button path dispatches its page and source map
 * directly.
 */
package app.storage.counter

import android.content.Context
import app.base.core.di.component.holder.AppComponentHolder
import app.console.report.EventDispatcher

object EventTracker {
    /**
     * Looked up from the app component on every access rather than cached.
     */
    private val context: Context get() = AppComponentHolder.baseAppComponent.context()

    fun trackOpen(value: String) {
        val parameters = o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOooo(byteArrayOf(), 95, value)
        // Calling put here requires the helper above to return a mutable map.
        parameters.put(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 152), value)
        o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.o0oOooOo(byteArrayOf(), 155, EventDispatcher, parameters)
    }

    fun trackClose(value: String) {
        val parameters = o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOoOOO0(byteArrayOf(), 153, value)
        parameters.put(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 140), value)
        o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oO0OoOOo(byteArrayOf(), 161, EventDispatcher, parameters)
    }

    /** Reports a button of a guide page: [event] with the page and source it was pressed on. */
    fun trackImportant(event: String, page: String, source: String, once: Boolean) {
        EventDispatcher.dispatchEvent(event, mapOf("page" to page, "source" to source))
    }
}
