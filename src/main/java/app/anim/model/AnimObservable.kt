package app.anim.model

import app.base.di.AppComponentHolder
import io.reactivex.rxjava3.android.MainThreadDisposable
import app.anim.observe.Observable
import io.reactivex.rxjava3.core.Observer
import o0oO0O00.o0oo0O.o0OOOoo.o00O0oOo
import o0oO0O00.o0oo0O.o0OOOoo.o0oo0O
import o0oO0O00.o0oo0O.o0OOOoo.oO0oOooO_2

class AnimObservable(private val anim: LottieAnim) : Observable<o0oo0O>() {

    override fun subscribeActual(observer: Observer<in o0oo0O>) {
        val subscription = AnimSubscription(observer)
        observer.onSubscribe(subscription)
        subscription.run()
    }

    inner class AnimSubscription(observer: Observer<in o0oo0O>) : MainThreadDisposable(), Runnable {
        private val downstream = observer

        private val callback = object : oO0oOooO_2<o0oo0O> {
            override fun onResult(result: o0oo0O?) {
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
            o00O0oOo
                    .fromAsset(AppComponentHolder.baseAppComponent.animSource(), anim.name)
                    .addListener(callback)
        }


        override fun onDispose() {

        }
    }
}
