package app.lifecycle.queue

/** The ad layer's thread-safe queue. */
typealias LifecycleQueue<T> = app.ad.impl.session.queue.LifecycleQueue<T>
