package reactive.core.base.extensions

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy as rxSubscribeBy

/** Subscribes [onNext] to the values (RxKotlin's subscribeBy in the form the feed's dialogs call it). */
fun <T : Any> Observable<T>.subscribeBy(onNext: (T) -> Unit): Disposable = rxSubscribeBy(onNext = onNext)
