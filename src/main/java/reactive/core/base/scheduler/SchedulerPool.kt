package reactive.core.base.scheduler

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** RxJava 3's shared schedulers under the names the Retrofit services use. */
object SchedulerPool {
    /** The I/O scheduler. */
    @JvmField
    val IO: Scheduler = Schedulers.io()
}
