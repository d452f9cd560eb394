/*
 * Reports launch, exit, resume and pause by passing EventDispatcher.onNavigate a string produced
 * for each event.
 */
package app.settings.store

import android.content.Context
import app.console.report.EventDispatcher
import app.di.AppComponentHolder

object EventReporter {
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.appContext()

    /**
     * All four report methods call oOoOO0 with an empty byte array and differ only in the number,
     * so changing a number changes which string is sent.
     */
    fun reportLaunch() {
        EventDispatcher.onNavigate(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 223))
    }

    fun reportExit() {
        EventDispatcher.onNavigate(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 168))
    }

    fun reportResume() {
        EventDispatcher.onNavigate(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 176))
    }

    fun reportPause() {
        EventDispatcher.onNavigate(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 98))
    }
}
