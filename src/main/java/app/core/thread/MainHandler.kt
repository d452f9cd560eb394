/*
 * A lazy singleton whose post queues tasks on a Handler bound to the main looper.
 */
package app.core.thread

import android.os.Handler
import android.os.Looper

/** Runs tasks on the main thread. */
class MainHandler private constructor() {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * False when the main looper is quitting and the task was dropped.
     */
    fun post(task: Runnable): Boolean = handler.post(task)

    companion object {
        private val INSTANCE by lazy { MainHandler() }

        @JvmStatic
        fun getInstance(): MainHandler = INSTANCE
    }
}
