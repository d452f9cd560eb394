/*
 * Runs media removals one at a time. enqueue wraps each track's bucket as a RemoveTask, and
 * processNext moves the head into current and passes it to removeTask. removeTask starts a
 * MediaRemover on a new SerialExecutor and sends its statuses to StatusCallback. A finished status
 * reports true to the task's consumer, normally a StartCallback, which notifies the caller and
 * calls processNext again, so the chain drains the queue. A status that needs confirmation parks a
 * RemoveStatusLambda on the task, and onActivityResult with request code 100 later fires it for
 * current.
 */
package gallery.remove.queue

import android.app.Activity
import android.content.Context
import app.log.Logger
import androidx.core.util.Consumer
import app.media.model.Track
import app.gallery.recycle.jobs.SerialExecutor
import app.gallery.recycle.jobs.impl.JobParams
import app.gallery.recycle.jobs.impl.MediaRemover
import app.gallery.recycle.jobs.target.MediaTarget
import app.library.browse.model.MediaItem
import com.vellafen.gallery.bean.GalleryConstants
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue

class RemoveTaskQueue {

    companion object {
        const val STATE_IDLE = 0

        init {
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 98)
        }
    }

    /**
     * Tasks not yet started; processNext takes from the head, so removals start in enqueue order.
     */
    val pending = LinkedBlockingQueue<RemoveTask>()
    /**
     * The task most recently started; onActivityResult acts on it, and nothing here clears it when
     * the queue empties, so it keeps the last task.
     */
    var current: RemoveTask? = null

    fun enqueue(

        context: Context,
        items: List<Track>,
        callback: Consumer<MediaItem?>
    ) {
        // 把所有图片封装成任务放入队列
        items.forEach { item ->
            item.bucket?.let {
                pending.add(
                    RemoveTask(it)
                )
            }
        }
        processNext(context, callback)
    }


    fun processNext(context: Context, callback: Consumer<MediaItem?>) {
        Logger.debug(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 7),
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 229) + pending.size
        )
        if (pending.isNotEmpty()) {
            val next = pending.poll() ?: return
            Logger.debug(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 163),
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 237) + next.media.mediaId
            )
            current = next
            pending.remove(next)
            // StartCallback is the completion consumer, so finishing this task is what pulls the
            // next one from pending.
            removeTask(context, next, StartCallback(next, this, context, callback))
        }
    }


    fun removeTask(

        context: Context,
        removeTask: RemoveTask,
        function: Consumer<Boolean>
    ) {
        Logger.debug(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 141),
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 42) + removeTask.media.mediaId
        )
        // Each call builds its own SerialExecutor; the MediaRemover gets the StatusCallback
        // carried in params as its status listener.
        val executor = SerialExecutor()
        val params = JobParams(
            removeTask.media,
            context,
            StatusCallback(this, removeTask, context, function)
        )
        val target = MediaTarget(params.media)
        executor.execute(MediaRemover(target, params.context, params.onStatus))
    }

    class StatusCallback(
        val queue: RemoveTaskQueue,
        val removeTask: RemoveTask,
        val context: Context,
        val onDone: Consumer<Boolean>
    ) :
        (GalleryConstants.RemoveStatus) -> Unit {
        override fun invoke(status: GalleryConstants.RemoveStatus) {
            // Branches by ordinal, so they follow the declaration order of RemoveStatus: 0 ends
            // the task with success, 1 waits for confirmation, and any other status is ignored.
            when (status.ordinal) {
                0 -> {
                    // 任务完成
                    Logger.debug(
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 206),
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 14)
                    )
                    onDone.accept(true)
                }
                1 -> {
                    // 设置回调等待用户确认
                    Logger.debug(
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 128),
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 118)
                    )
                    // Parks the resume hook on the task; onActivityResult calls it when this task
                    // is current.
                    removeTask.callback = RemoveStatusLambda(this)
                }
            }
        }
    }


    /**
     * Identity is the mediaId alone, so two tasks for the same media compare equal and hash alike
     * even with different callbacks, and changing the mutable callback does not change equality.
     */
    data class RemoveTask(
        val media: MediaItem,
        var callback: ((Boolean) -> Unit)? = null
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || javaClass != other.javaClass) {
                return false
            }
            val that: RemoveTask = other as RemoveTask

            return media.mediaId == that.media.mediaId
        }

        override fun hashCode(): Int {
            return Objects.hash(media.mediaId)
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 36)).append(media)
                .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 85)).append(callback)
            return o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoo0000(byteArrayOf(3), 42, builder)
        }
    }

    /**
     * Only request code 100 is handled. RESULT_OK resumes the current task with true, which reruns
     * removeTask; any other result code resumes it with false. If no callback is parked, the call
     * only logs.
     */
    fun onActivityResult(requestCode: Int, int: Int) {
        if (requestCode == 100) {
            if(int ==  Activity.RESULT_OK){
                Logger.debug(
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 175),
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 201) + current?.media?.mediaId
                )
                current?.callback?.invoke(true)?: run {
                    Logger.debug(
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 104),
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 42)
                    )
                }
            }else{
                Logger.debug(
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 180),
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 211) + current?.media?.mediaId
                )
                current?.callback?.invoke(false)?: run {
                    Logger.debug(
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 26),
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 202)
                    )
                }
            }
        }

    }


}
