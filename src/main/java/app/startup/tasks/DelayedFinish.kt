/*
 * Finishes the given activity after a delay and logs before doing so; it must run inside a
 * coroutine.
 */
package app.startup.tasks

import app.fragment.util.Logger
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder
import kotlinx.coroutines.delay
import android.app.Activity as SessionActivity

class DelayedFinish(
    private val session: SessionActivity,
    private val waitTimeMillis: Long
) {
    suspend fun execute() {
        // If the coroutine is cancelled during this delay, delay throws, so the activity is left
        // unfinished.
        delay(waitTimeMillis)
        Logger.logError(ByteStringDecoder.decode(byteArrayOf(), 253), StringDecoder.decode(byteArrayOf(), 213))
        session.finish()
    }
}
