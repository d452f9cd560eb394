/*
 * Reports app start by passing a helper-produced key to EventDispatcher.onNavigate; the context is
 * fetched from the app component on each access.
 */
package app.storage.kv2

import android.content.Context
import app.base.core.di.component.holder.AppComponentHolder
import app.console.report.EventDispatcher

object AppBootstrap {
    private val context: Context get() = AppComponentHolder.baseAppComponent.context()

    fun reportStart() {
        EventDispatcher.onNavigate(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 110))
    }
}
