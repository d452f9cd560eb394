/*
 * Logs each ad slot it receives, reports some status transitions as events, and then passes the
 * slot's status on to the next consumer. The logger's AdGate supplies the event parameters.
 */
package app.ad.gate

import app.ad.model.AdSlotKey
import app.console.report.EventDispatcher
import androidx.core.util.Consumer
import app.startup.tasks.ConfigHolder

class EventLogger<T: Any>(private val logger: AdGate, private val prefix: String, private val next: Consumer<Any>) : Consumer<Any> {
    override fun accept(item: Any) {
        // Any item that is not an AdSlotKey makes this cast throw ClassCastException before
        // anything is logged or forwarded.
        val slot = item as AdSlotKey<*>
        val bs = byteArrayOf()
        o0oO0O00.ooOoooO0.ooOoooO0.ooOoooO0.o0OOOoo.o0OOOoo.o0OOOoo(bs, 191)
        val charset = Charsets.UTF_8
        // The log line joins the gate tag, a decoded label, this instance's prefix, another
        // decoded label and the slot itself.
        ConfigHolder.createSecondaryIntent().log(AdGate.TAG + " " + String(bs, charset) + prefix
                + oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 234) + slot)
        // Reports selected status transitions by the status' ordinal
        when (slot.status.ordinal) {
                        3 -> {
                            val bs2 = byteArrayOf()
                            EventDispatcher.dispatchEvent(o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOOOOoO0(bs2, 107, bs2, charset), logger.params)
                        }
                        4 -> {
                            val bs2 = byteArrayOf()
                            EventDispatcher.dispatchEvent(o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOOOOoO0(bs2, 122, bs2, charset), logger.params)
                        }
                        6 -> {
                            val bs2 = byteArrayOf()
                            EventDispatcher.dispatchEvent(o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOOOOoO0(bs2, 230, bs2, charset), logger.params)
                        }
                        // Only ordinal 7 builds parameters from the slot's id; ordinals 3, 4 and 6
                        // share the gate's common params.
                        7 -> {
                            val bs2 = byteArrayOf()
                            EventDispatcher.dispatchEvent(o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOOOOoO0(bs2, 91, bs2, charset), logger.buildParams(slot.slotId))
                        }
                        else -> {}
                    }
        // The status, not the whole slot, goes downstream after any dispatch, so ordinals outside
        // the cases above still reach the next consumer.
        next.accept(slot.status)
    }
}
