/*
 * Callable that returns the integer given at construction on every call.
 */
package app.feed.config

import java.util.concurrent.Callable

class ConstantIntCallable<V>(val value: Int) : Callable<Int> {
    override fun call(): Int {
        return value
    }
}
