package async.core.base.schedule.thread

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The scheduler reports to the game server run on. */
object SchedulerProvider {
    /** RxJava's I/O scheduler, off the main thread. */
    @JvmStatic
    fun provide(): Scheduler = Schedulers.io()
}
