package app.base.core.common.di.wechat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/** What a WeChat login needs from its owner's lifecycle: requests end when the owner is destroyed. */
class WXComponent(private val owner: LifecycleOwner) {

    /** Emits once when the owner is destroyed. */
    private val destroyed: Observable<Unit> = Observable.create<Unit> { emitter ->
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                emitter.onNext(Unit)
            }
        }
        owner.lifecycle.addObserver(observer)
        emitter.setCancellable { owner.lifecycle.removeObserver(observer) }
    }.subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread())

    inner class LifecycleBinder {
        /** Ends the stream when the owner is destroyed. */
        fun <T : Any> o0OOOoo(): ObservableTransformer<T, T> =
            ObservableTransformer { upstream -> upstream.takeUntil(destroyed) }
    }

    inner class TransformerProvider {
        /** Runs the request off the main thread and hands its answer to the main thread. */
        fun <T : Any> provide(): SingleTransformer<T, T> = SingleTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }

    fun lifecycleBinder(): LifecycleBinder = LifecycleBinder()

    fun transformerProvider(): TransformerProvider = TransformerProvider()
}
