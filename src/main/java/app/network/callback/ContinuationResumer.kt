package app.network.callback

import androidx.core.util.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** ContinuationResumer Consumer to resume continuation with the boolean result. */
class ContinuationResumer(val continuation: Continuation<Boolean>) : Consumer<Boolean> {
    override fun accept(value: Boolean) {
        continuation.resume(value)
    }
}
