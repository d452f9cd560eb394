package app.network.callback

import app.media.model.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Helper resumer */
class BooleanResumer(val continuation: Continuation<Boolean>) : Consumer<Boolean> {
    override fun accept(value: Boolean) {
        continuation.resume(value)
    }
}
