/*
 * Forwards log lines to the LogPrinter held in the inherited value, and drops them when enabled is
 * false or no printer is set; one shared instance is created lazily.
 */
package app.logging2

import app.net.client.ValueHolder
import support.kit.core.util.ArrayViews

class LogCore : ValueHolder<LogPrinter>(), LogPrinter {

    companion object {
        val instance by ArrayViews.lazyOf { LogCore() }

        init {
            // Result is discarded.
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 220)
        }
    }

    var enabled: Boolean = true

    override fun print(priority: Int, tag: String, msg: String, t: Throwable?) {
        if (!enabled) {
            return
        }

        value?.apply {
            print(priority, tag, msg, t)
        }
    }
}
