package app.intent

import android.util.ArrayMap
import ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0oO0O00_2

class CallbackRegistry<CB : Any> {

    private val callbacks = ArrayMap<Int, CB>()

    fun register(callback: CB) {
        synchronized(callbacks) {
            val hashCode = callback.hashCode()
            if (callbacks.containsKey(hashCode)) {
                return
            }
            callbacks[hashCode] = callback
        }
    }

    fun dispatch(callback: o0oO0O00_2<CB>) {
        synchronized(callbacks) {
            val count = callbacks.size
            for (i in 0 until count) {
                val cb = callbacks.valueAt(i)
                try {
                    callback.accept(cb)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /** Hands every registered callback to [callback], as [dispatch] does. */
    fun notifyListeners(callback: o0oO0O00_2<CB>) = dispatch(callback)
}
