package app.network.callback

import app.media.model.Consumer
import kotlin.coroutines.resume

class ResumeResultHandler<T>(private val continuation: kotlin.coroutines.Continuation<Boolean>) : Consumer<T> {
    override fun accept(result: T) {
        continuation.resume(result as Boolean)
    }
}
