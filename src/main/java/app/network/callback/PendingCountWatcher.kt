/*
 * Resumes a suspended coroutine with true once a shared AtomicInteger counter is zero or below;
 * each run logs the current count, and a run while it is positive does nothing.
 */
package app.network.callback

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.network.check.LaunchLogger

/** Helper watcher that resumes continuation when [counter] hits zero. */
    class PendingCountWatcher(val counter: AtomicInteger, val continuation: Continuation<Boolean>) : Runnable {
        override fun run() {
            LaunchLogger.get().debug(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 211) + counter.get())
            if (counter.get() <= 0) {
                // A continuation may be resumed only once, so this branch must be reached by a
                // single run.
                continuation.resume(true)
            }
        }
    }
