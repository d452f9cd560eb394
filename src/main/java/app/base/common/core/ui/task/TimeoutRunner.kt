package app.base.common.core.ui.task

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean

/** Runs timeouts in [scope]; a [Token] says whether its wait is over (timed out or answered first). */
class TimeoutRunner(val scope: CoroutineScope) {

    class Token {
        /** Set once, by whichever comes first: the timeout or the answer it waits for. */
        @JvmField
        val timedOut = AtomicBoolean(false)
    }
}
