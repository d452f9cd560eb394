package reactive.stream.api.scheduling.pools

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The worker pools requests run on. */
object WorkerPools {
    /** The pool for blocking work off the main thread (RxJava's I/O scheduler). */
    @JvmStatic
    fun background(): Scheduler = Schedulers.io()
}
