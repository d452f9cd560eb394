package common.reactive.ext.result

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/** Subscribes to this [Single]: its value goes to [action], a failure to [error]. */
fun <T : Any> Single<T>.onResult(error: (Throwable) -> Unit = {}, action: (T) -> Unit): Disposable =
    subscribe({ action(it) }, { error(it) })
