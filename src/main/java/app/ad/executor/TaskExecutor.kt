package app.ad.executor

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor

/** Runs each task on the given RxJava [scheduler]. */
class TaskExecutor(private val scheduler: Scheduler) : Executor {
    override fun execute(command: Runnable) {
        scheduler.scheduleDirect(command)
    }
}
