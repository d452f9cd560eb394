/*
 * Property delegate that caches one value, filled on first read from valueProvider, or from
 * defaultValueProvider when that gives null; setValue replaces the cache.
 */
package app.anim.delegate

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ValueDelegate<T>(val defaultValueProvider: Callable<T>,
                                val valueProvider: Callable<T?>) : ReadWriteProperty<Any?, T> {

    private var value: T? = null

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value == null) {
            value = valueProvider.call()
        }
        if (value == null) {
            value = defaultValueProvider.call()
        }

        // If both providers return null, this `!!` throws.
        return value!!
    }
}
