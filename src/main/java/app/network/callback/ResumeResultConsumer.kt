/*
 * Resumes the held coroutine with the accepted value cast to Boolean, so any non-Boolean value
 * throws.
 */
package app.network.callback

import androidx.core.util.Consumer
import kotlin.coroutines.resume

class ResumeResultConsumer<T>(private val continuation: kotlin.coroutines.Continuation<Boolean>) :
    Consumer<T> {
    override fun accept(result: T) {
        this.continuation.resume(result as Boolean)
    }
}
