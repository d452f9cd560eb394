/*
 * Runs queued tasks on the main looper, highest priority first. enqueue and removeById change the
 * queue and then dispatch its head. dispatch runs the head at once unless a higher-priority task
 * is pending. For an unforced priority-1 task it instead posts a 150 ms message, and handleMessage
 * dispatches that task again with force set. A head that is no longer in state 1 counts as a retry
 * and is removed once retryCount exceeds 3. The queue and retryCount are shared across all these
 * calls.
 */
package app.task.scheduler

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.ad.executor.AppComponentHolder
import app.anim.filter.LoggerFactory
import app.anim.filter.LoggerFactory.AdLogger
import support.text.StringDecoder as ByteStringDecoder
import java.util.PriorityQueue
import shared.util.collection.views.ArrayViews
import support.text.StringDecoder as StringCodec

object TaskScheduler : Handler.Callback {

    private const val MSG_RUN = 1
    private const val MAX_RETRY = 3

    private val logger: AdLogger = LoggerFactory.getLogger(
        decodeChained(byteArrayOf(), 235)
    )
    private val logTag = decodeChained(byteArrayOf(), 86)

    /** The extra under which a page started for a task carries the task's id. */
    val KEY_TASK_ID: String get() = logTag

    /**
     * Initial capacity 5; with TaskComparator, peek returns the highest-priority task.
     */
    private val queue by ArrayViews.lazyOf {
        PriorityQueue(5, TaskComparator)
    }
    /**
     * Delivers MSG_RUN messages to handleMessage on the main thread.
     */
    private val handler by ArrayViews.lazyOf {
        AppComponentHolder(this, Looper.getMainLooper())
    }

    /**
     * Counts consecutive dispatches of a head not in state 1, and a ready dispatch resets it.
     * Trace: 0→1→2→3→4, and the next such dispatch sees 4 > 3 and removes the task.
     */
    private var retryCount = 0

    fun enqueue(task: Task) {
        logger.debug("${decodeChained(byteArrayOf(), 54)}$task")
        synchronized(this) {
            queue.add(task)
        }
        // Dispatches the current head, which may be an older, higher-priority task rather than the
        // one just added.
        queue.peek()?.let { next -> dispatch(next, false) }
    }

    fun removeById(id: Int) {
        queue.iterator().let { iterator ->
            while (iterator.hasNext()) {
                val t = iterator.next()
                if (t.id == id) {
                    logger.debug("${decodeChained(byteArrayOf(), 209)}$t")
                    iterator.remove()
                    // Ids come from a counter, so at most one task matches.
                    break
                }
            }
        }
        logger.debug("${decodeChained(byteArrayOf(), 28)} $id")
        queue.peek()?.let { next -> dispatch(next, false) }
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_RUN -> {
                logger.debug("${decodeChained(byteArrayOf(), 57)}${msg.obj}")
                // force keeps a priority-1 task from being delayed and re-posted again.
                dispatch(msg.obj as Task, force = true)
            }
        }
        return true
    }

    private fun dispatch(task: Task, force: Boolean) {
        if (task.state != 1) {
            if (retryCount > MAX_RETRY) {
                logger.debug(StringCodec.decode(byteArrayOf(), 52))
                // removeById then dispatches the new head, so this call can recurse.
                removeById(task.id)
            } else {
                retryCount++
            }

            logger.debug("${decodeChained(byteArrayOf(), 175)} $task${StringCodec.decode(byteArrayOf(), 67)}$retryCount")
            return
        } else {
            retryCount = 0
        }

        // Example: an unforced priority-1 task gets 150; the same task arriving via MSG_RUN, or
        // any other priority, gets 0.
        val delay = if (!force && task.priority == 1) 150L else 0L
        logger.debug("${decodeChained(byteArrayOf(), 55)},$task${decodeChained(byteArrayOf(), 88)}$delay")

        if (delay == 0L) {
            // Only true when a higher task arrived after this one was posted, since a peeked head
            // is already the highest.
            val hasHigherPending = queue.any { it.priority > task.priority }
            if (hasHigherPending) {
                logger.debug("${decodeChained(byteArrayOf(), 55)} ${task.tag} ${decodeChained(byteArrayOf(), 58)}")
                return
            }
            logger.debug("${StringCodec.decode(byteArrayOf(), 233)}${task.state}${ByteStringDecoder.decode(byteArrayOf(), 65)}$task")
            if (task.state == 1) {
                logger.info("$task${StringCodec.decode(byteArrayOf(), 114)}")
                // The state is set before running, so a dispatch of this task from inside the
                // runnable counts as a retry.
                task.state = 2
                // runnable must be assigned before enqueue, or this throws.
                task.runnable.run()
            }
        } else {
            val msg = handler.obtainMessage(MSG_RUN)
            msg.obj = task
            handler.sendMessageDelayed(msg, delay)
        }
    }

    // Each byte is XOR-chained with its predecessor; the first byte is XORed with the key.
    private fun decodeChained(bytes: ByteArray, key: Int): String {
        // Goes from the end downward, so each byte is XORed with its predecessor's still-encoded
        // value.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor key).toByte()
        return String(bytes, Charsets.UTF_8)
    }
}
