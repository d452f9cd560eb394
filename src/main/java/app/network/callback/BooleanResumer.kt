/*
 * Bridges a Consumer<Boolean> callback to a coroutine by resuming the held continuation with each
 * accepted value.
 */
package app.network.callback

import androidx.core.util.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Helper resumer */
class BooleanResumer(val continuation: Continuation<Boolean>) : Consumer<Boolean> {
    override fun accept(value: Boolean) {
        continuation.resume(value)
    }
}
