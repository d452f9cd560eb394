/*
 * Keeps callbacks keyed by their hash codes and passes each one to a visitor, with registration
 * and dispatch sharing one lock so they never interleave.
 */
package app.intent

import android.util.ArrayMap
import io.reactivex.rxjava3.functions.Consumer

class CallbackRegistry<CB : Any> {

    private val callbacks = ArrayMap<Int, CB>()

    fun register(callback: CB) {
        synchronized(callbacks) {
            val hashCode = callback.hashCode()
            // A callback whose hash code is already present is ignored, so two distinct objects
            // with equal hash codes keep only the first.
            if (callbacks.containsKey(hashCode)) {
                return
            }
            callbacks[hashCode] = callback
        }
    }

    fun dispatch(callback: Consumer<CB>) {
        synchronized(callbacks) {
            val count = callbacks.size
            for (i in 0 until count) {
                val cb = callbacks.valueAt(i)
                try {
                    callback.accept(cb)
                } catch (e: Exception) {
                    // An exception from the visitor is printed and skipped, so the remaining
                    // callbacks are still visited.
                    e.printStackTrace()
                }
            }
        }
    }

    /** Hands every registered callback to [callback], as [dispatch] does. */
    fun notifyListeners(callback: Consumer<CB>) = dispatch(callback)
}
