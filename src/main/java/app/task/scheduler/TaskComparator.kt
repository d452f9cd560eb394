/*
 * Orders tasks by descending priority, so the highest priority heads the queue.
 */
package app.task.scheduler

import java.util.Comparator

object TaskComparator : Comparator<Task> {
    override fun compare(a: Task, b: Task): Int = b.priority - a.priority
}
