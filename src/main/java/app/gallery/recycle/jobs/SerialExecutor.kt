/*
 * Runs jobs one at a time in arrival order. The first enqueue on an empty, idle queue drains the
 * queue on the calling thread. Jobs enqueued while that loop runs are only offered and are picked
 * up by the same loop.
 */
package app.gallery.recycle.jobs

import java.util.Queue
import java.util.concurrent.LinkedBlockingDeque

class SerialExecutor {
    /**
     * Nullable; when null, enqueue does nothing.
     */
    var queue: Queue<Job>? = LinkedBlockingDeque<Job>()
    /**
     * True only while no caller is draining the queue.
     */
    var idle = true

    /**
     * 使用FIFO（先进先出）队列来实现对任务的排序。
     *    当新任务到达时，它们被放置在队列的尾部。
     *    执行任务时，从队列头部取出任务并执行。
     */
    fun enqueue(job: Job) {

        queue?.let {
            // Only this branch runs jobs; every other call just appends.
            if (it.isEmpty() && idle) {
                queue?.offer(job)
                idle = false
                //依次从队列头部取出任务并执行，直到队列为空。
                while (true) {
                    val poll = queue?.poll()
                    if (poll != null) {
                        // The Boolean result of execute is ignored.
                        poll.execute()
                    } else break
                }
                idle = true
            } else {
                queue?.offer(job)
            }

        }
    }

    companion object {
        init {
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 141)
        }
    }
}
