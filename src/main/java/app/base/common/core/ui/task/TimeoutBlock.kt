package app.base.common.core.ui.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * A coroutine body that waits [timeoutMillis] and then, unless [token] was already taken by the answer,
 * runs [onTimeout] on the main thread.
 */
class TimeoutBlock(
    private val runner: TimeoutRunner,
    private val timeoutMillis: Long,
    private val token: TimeoutRunner.Token,
    private val onTimeout: Runnable,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(timeoutMillis)
        if (token.timedOut.compareAndSet(false, true)) {
            withContext(Dispatchers.Main) { onTimeout.run() }
        }
    }
}
