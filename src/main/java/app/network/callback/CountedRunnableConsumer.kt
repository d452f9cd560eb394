package app.network.callback

import app.media.model.Consumer

class CountedRunnableConsumer<T>(private val action: java.lang.Runnable, private val remaining: java.util.concurrent.atomic.AtomicInteger, private val onComplete: java.lang.Runnable) :
    Consumer<T> {
    override fun accept(ok: T) {
        action.run()
        remaining.decrementAndGet()
        onComplete.run()
    }
}
