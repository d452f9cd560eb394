/*
 * Loads a Lottie composition from assets and exposes it as an Observable. Each subscription
 * creates an AnimSubscription, hands it to the observer as its Disposable, then starts the load.
 * The listener emits the composition and completes, or signals an error on a null result. Either
 * outcome is dropped once the subscription is disposed.
 */
package app.anim.model

import app.base.di.AppComponentHolder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

class AnimObservable(private val anim: LottieAnim) : Observable<LottieComposition>() {

    override fun subscribeActual(observer: Observer<in LottieComposition>) {
        val subscription = AnimSubscription(observer)
        // onSubscribe comes before run, so the observer already holds the disposable when a result
        // arrives.
        observer.onSubscribe(subscription)
        subscription.run()
    }

    inner class AnimSubscription(observer: Observer<in LottieComposition>) : MainThreadDisposable(), Runnable {
        private val downstream = observer

        private val callback = object : LottieListener<LottieComposition> {
            override fun onResult(result: LottieComposition?) {
                if (result == null) {
                    if (!isDisposed()) {
                        downstream.onError(NullPointerException("load null anim"))
                    }
                } else {
                    if (!isDisposed()) {
                        downstream.onNext(result)
                        downstream.onComplete()
                    }
                }
            }
        }

        override fun run() {
            LottieCompositionFactory
                    .fromAsset(AppComponentHolder.baseAppComponent.animSource(), anim.name)
                    .addListener(callback)
        }


        override fun onDispose() {

        }
    }
}
