/*
 * Resumes a removal that paused for user confirmation: a true result reruns the same task through
 * its queue with the original completion consumer, while false ends the task by reporting false to
 * that consumer.
 */
package gallery.remove.queue

import app.log.Logger
import gallery.remove.queue.RemoveTaskQueue.StatusCallback

class RemoveStatusLambda(
    val binding: StatusCallback
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        Logger.debug(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 126),
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 114)
                    + binding.removeTask.media.mediaId
                    + o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 19) + result
        )
        if (result) {
            binding.queue.removeTask(binding.context, binding.removeTask, binding.onDone)
        } else {
            binding.onDone.accept(false)
        }

    }

}
