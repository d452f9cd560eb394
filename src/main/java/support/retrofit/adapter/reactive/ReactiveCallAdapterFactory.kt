package support.retrofit.adapter.reactive

import io.reactivex.rxjava3.core.Scheduler
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/** Retrofit's RxJava 3 call adapter factory under the name the services use. */
object ReactiveCallAdapterFactory {
    /** Calls subscribe on [scheduler]. */
    @JvmStatic
    fun createWithScheduler(scheduler: Scheduler): RxJava3CallAdapterFactory =
        RxJava3CallAdapterFactory.createWithScheduler(scheduler)
}
