package ads.ui.templates

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The scheduler the feed's refresh ticks run on. */
object RefreshScheduler {
    val instance: Scheduler = Schedulers.computation()
}
