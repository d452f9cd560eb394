/*
 * Holds one unit of work for the scheduler, with an id taken from a shared counter, a mutable
 * state and a runnable; equality and hash use only tag and priority.
 */
package app.task.scheduler

import java.util.concurrent.atomic.AtomicInteger

import support.text.StringDecoder as ByteStringDecoder

class Task(
    val tag: String,
    val priority: Int
) {
    val id = idCounter.getAndIncrement()
    /**
     * 1 means ready to run, and the scheduler sets 2 just before running it.
     */
    var state = 1
    lateinit var runnable: Runnable

    override fun toString(): String =
        "{$tag:$priority${ByteStringDecoder.decode(byteArrayOf(), 111)}$id:${hashCode()}}"

    override fun equals(other: Any?): Boolean =
        this === other || (other is Task && tag == other.tag && priority == other.priority)

    override fun hashCode(): Int = tag.hashCode() * 31 + priority

    companion object {
        private val idCounter = AtomicInteger(1)
    }
}
