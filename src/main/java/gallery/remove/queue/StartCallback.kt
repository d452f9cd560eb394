/*
 * Completion consumer for one queued removal. It casts its argument to Boolean, passes the task's
 * media to the caller when the check on that result passes and null when it does not, and then
 * always calls processNext so the next pending task starts.
 */
package gallery.remove.queue

import android.content.Context
import app.log.Logger
import androidx.core.util.Consumer
import app.library.browse.model.MediaItem
import gallery.remove.queue.RemoveTaskQueue.RemoveTask

class StartCallback<T>(
    val removeTask: RemoveTask,
    val queue: RemoveTaskQueue,
    val context: Context,
    val callback: Consumer<MediaItem?>
) : Consumer<T> {
    override fun accept(t: T) {
        val result = t as Boolean
        Logger.debug(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 119),
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 152)
                    + removeTask.media.mediaId
                    + o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 46) + result
        )
        if (o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.o000O(byteArrayOf(), 177, result)) {
            callback.accept(removeTask.media)
        } else {
            callback.accept(null)
        }
        // 一次处理结束后继续下一项
        queue.processNext(context, callback)
    }
}
