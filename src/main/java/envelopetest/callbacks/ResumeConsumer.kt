/*
 * Turns a Consumer callback into a coroutine result: the accepted value is cast to a nullable
 * Boolean, logged, and used to resume the waiting continuation.
 */
package envelopetest.callbacks

import support.text.StringDecoder as ByteDecoder
import app.junk.permission.AppLog
import androidx.core.util.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeConsumer<T>(@JvmField val continuation: Continuation<Boolean?>) : Consumer<T> {
    override fun accept(value: T) {
        // A value that is not a Boolean or null throws ClassCastException here, before anything is
        // logged or resumed.
        val result = value as Boolean?
        AppLog.logError(ByteDecoder.decode(byteArrayOf(), 73), ByteDecoder.decode(byteArrayOf(), 103) + result)
        // A continuation can be resumed only once, so a second accept call throws
        // IllegalStateException.
        continuation.resume(result)
    }
}
