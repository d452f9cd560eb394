package lib.common.ktx.observe

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/** Subscribes [onNext] to the items; errors are dropped. */
fun <T : Any> Observable<T>.subscribeNext(onNext: (T) -> Unit): Disposable =
    subscribe({ onNext(it) }, { it.printStackTrace() })

/** Subscribes [onNext] to a dialog's button results: true when the positive button ended it. */
@JvmName("subscribeNextPositive")
fun Observable<Int>.subscribeNext(onNext: (Boolean) -> Unit): Disposable =
    subscribe({ onNext(it == android.content.DialogInterface.BUTTON_POSITIVE) }, { it.printStackTrace() })
