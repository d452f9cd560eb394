/*
 * Routes calls made on a ProxyBuilder proxy: two method names go to the held callback's onStarted
 * or onFailed and return null, and every other method runs the superclass implementation.
 */
package app.tether.hotspot

import com.android.dx.stock.ProxyBuilder
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class HotspotCallbackHandler(val callback: HotspotCallback) : InvocationHandler {

    override fun invoke(proxy: Any?, method: Method, args: Array<out Any>?): Any? = when (method.name) {
        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 221) -> {
            callback.onStarted()
            null
        }
        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 185) -> {
            callback.onFailed()
            null
        }
        else -> try {
            ProxyBuilder.callSuper(proxy, method, *(args ?: emptyArray()))
        } catch (err: InvocationTargetException) {
            // Rethrows the super method's own exception instead of the reflection wrapper.
            throw err.cause!!
        }
    }
}
