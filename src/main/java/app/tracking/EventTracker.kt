/*
 * Turns tracking calls into parameter objects and hands each one to EventDispatcher. Each public
 * method builds the object through a helper that takes an empty byte array, a number and the
 * method's nullable argument. It then adds its arguments with put, under keys that other helpers
 * return. Finally it passes EventDispatcher and the object to a dispatch helper. The object keeps
 * no state between calls, so the methods need no call order and each call stands alone.
 */
package app.tracking

import android.content.Context
import app.base.shared.di.core.holder.AppComponentHolder
import app.console.report.EventDispatcher

object EventTracker {

    // Track event
    fun trackEvent(category: String, action: String?) {
        // The nullable action goes to the builder here and is also stored below under its own key.
        val eventParams = o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOooo(byteArrayOf(), 254, action)
        eventParams.put(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 57),
            category
        )
        eventParams.put(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 67),
            action
        )
        o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.o0oOooOo(byteArrayOf(), 212, EventDispatcher, eventParams)
    }

    // Track purchase
    fun trackPurchase(productId: String, price: String?) {
        // Price arrives as a nullable String, so no numeric parsing or checking happens before it
        // is stored.
        val purchaseParams = o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOooo(byteArrayOf(), 90, price)
        purchaseParams.put(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 107),
            productId
        )
        purchaseParams.put(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 76),
            price
        )
        o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.o0oOooOo(byteArrayOf(), 61, EventDispatcher, purchaseParams)
    }

    // Track screen view
    fun trackView(screen: String?) {
        // Only one put follows in this method, so screen is the single entry added after building.
        val viewParams = o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOoOOO0(byteArrayOf(), 79, screen)
        viewParams.put(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 163),
            screen
        )
        // This goes through oO0OoOOo, as trackAction does, while the other four methods dispatch
        // through o0oOooOo.
        o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oO0OoOOo(byteArrayOf(), 200, EventDispatcher, viewParams)
    }

    // Track error
    fun trackError(errorType: String, errorMessage: String?) {
        val errorParams = o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOoOOO0(byteArrayOf(), 92, errorMessage)
        errorParams.put(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 176),
            errorType
        )
        errorParams.put(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 157),
            errorMessage
        )
        o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.o0oOooOo(byteArrayOf(), 96, EventDispatcher, errorParams)
    }

    // Track timing
    fun trackTiming(category: String, value: String?) {
        // The timing value is a String, so callers must format any duration themselves; nothing
        // here converts it.
        val timingParams = o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOooo(byteArrayOf(), 87, value)
        timingParams.put(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 190),
            category
        )
        timingParams.put(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 16),
            value
        )
        o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.o0oOooOo(byteArrayOf(), 186, EventDispatcher, timingParams)
    }

    // Track user action
    fun trackAction(action: String, label: String?) {
        // As elsewhere, the builder receives the nullable second argument, label, not the required
        // action.
        val actionParams = o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOoOOO0(byteArrayOf(), 37, label)
        actionParams.put(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 13),
            action
        )
        actionParams.put(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 151),
            label
        )
        o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oO0OoOOo(byteArrayOf(), 69, EventDispatcher, actionParams)
    }

    // Private method to get context
    private fun getContext(): Context {
        // Reads the context from the shared app component on each call instead of keeping it in a
        // field.
        return AppComponentHolder.baseAppComponent.context
    }
}
