/*
 * When run, wraps the given runnable in a new scheduler Task, records that task's id in the given
 * bundle and enqueues the task.
 */
package app.ads.splash

import android.os.Bundle
import app.task.scheduler.Task
import app.task.scheduler.TaskScheduler

class BundlePutTask : Runnable {

    val bundle: Bundle
    val next: Runnable

    constructor(bundle: Bundle, next: Runnable) {
        this.bundle = bundle
        this.next = next
    }

    override fun run() {
        // 逐字节与前一字节异或，再用固定值还原首字节，得到任务名
        val alias = byteArrayOf()
        // Walking from the end means each byte is XORed with its neighbour's still-unchanged
        // value.
        for (i in alias.size - 1 downTo 1) alias[i] = (alias[i].toInt() xor alias[i - 1].toInt()).toByte()
        alias[0] = (33 xor alias[0].toInt()).toByte()
        val actualTask = Task(alias.toString(Charsets.UTF_8), 1)
        val invokedTaskId = actualTask.id
        this.bundle.putInt(TaskScheduler.KEY_TASK_ID, invokedTaskId)
        actualTask.runnable = this.next
        TaskScheduler.enqueue(actualTask)
    }
}
