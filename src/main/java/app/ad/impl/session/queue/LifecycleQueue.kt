/*
 * Wraps one ConcurrentLinkedQueue, exposed as a field callers use directly.
 */
package app.ad.impl.session.queue

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 线程安全的队列容器
 */
class LifecycleQueue<T> {
    @JvmField
    val items = ConcurrentLinkedQueue<T>()
}
