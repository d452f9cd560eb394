package app.task.core

import java.util.concurrent.atomic.AtomicBoolean

/** Process-wide flags of the news task: whether it is ready and whether it is switched on. */
class TaskFlags private constructor() {
    @JvmField
    val ready = AtomicBoolean(false)

    @JvmField
    val enabled = AtomicBoolean(false)

    companion object {
        private val instance = TaskFlags()

        @JvmStatic
        fun getInstance(): TaskFlags = instance
    }
}
