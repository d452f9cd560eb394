package app.network.callback

import app.media.model.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** ContinuationResumer Consumer to resume continuation with the boolean result. */
class ContinuationResumer(val continuation: Continuation<Boolean>) : Consumer<Boolean> {
    override fun accept(value: Boolean) {
        continuation.resume(value)
    }
}
