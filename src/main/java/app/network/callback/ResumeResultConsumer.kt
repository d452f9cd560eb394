package app.network.callback

import app.media.model.Consumer
import kotlin.coroutines.resume

class ResumeResultConsumer<T>(private val continuation: kotlin.coroutines.Continuation<Boolean>) :
    Consumer<T> {
    override fun accept(result: T) {
        this.continuation.resume(result as Boolean)
    }
}
