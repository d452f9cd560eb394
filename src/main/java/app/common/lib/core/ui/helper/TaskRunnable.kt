package app.common.lib.core.ui.helper

/** A [Runnable] whose work is written in [execute]. */
abstract class TaskRunnable : Runnable {
    abstract fun execute()

    override fun run() {
        execute()
    }
}
