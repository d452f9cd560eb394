/*
 * Consumer that runs an action, decrements the shared atomic counter, then runs the completion
 * callback, ignoring the accepted value.
 */
package app.network.callback

import androidx.core.util.Consumer

class CountedRunnableConsumer<T>(private val action: java.lang.Runnable, private val remaining: java.util.concurrent.atomic.AtomicInteger, private val onComplete: java.lang.Runnable) :
    Consumer<T> {
    override fun accept(ok: T) {
        action.run()
        remaining.decrementAndGet()
        onComplete.run()
    }
}
