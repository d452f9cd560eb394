package app.console.async

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Runs small pieces of console work off the main thread. */
class AsyncRunner private constructor() {

    /** A Single that computes [block] on the io scheduler. */
    fun <T : Any> single(block: () -> T): Single<T> = Single.fromCallable(block).subscribeOn(Schedulers.io())

    companion object {
        private val instance by lazy { AsyncRunner() }

        fun get(): AsyncRunner = instance
    }
}
