package app.lib.junk.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs the junk scenes' background scans one after another on a worker thread. */
object TaskExecutor {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun execute(task: () -> Unit) {
        executor.execute(task)
    }
}
