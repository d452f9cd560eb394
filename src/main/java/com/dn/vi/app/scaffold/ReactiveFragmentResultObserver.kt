/*
 * Shows a dialog or fragment and returns an Observable through which the shown screen's result
 * reaches the caller. Each show call creates a fresh ResultObservable, stores it in observable and
 * disposes the previous subscriber's emitter, so only the latest show is listened to. Subscribing
 * creates a ResultEmitter, and emit forwards values to that subscriber's onNext until the emitter
 * is disposed. dispose completes the subscriber at most once and then disposes its emitter.
 * Subclasses supply the fallback value through getDefaultResult.
 */
package com.dn.vi.app.scaffold

import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.LifecycleObserver
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.FragmentManager
import androidx.appcompat.app.AppCompatDialogFragment
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import app.anim.filter.LoggerFactory
import androidx.fragment.app.Fragment
import app.http.callback.ResponseParser

abstract class ReactiveFragmentResultObserver<R> : Disposable, LifecycleObserver {
    var observable: ResultObservable? = null;

    inner class ResultObservable : Observable<R>() {
        var emitter: ResultEmitter? = null;
        /**
         * Holds the subscriber. The disposed flag guards onComplete, so a subscriber is completed
         * at most once even when dispose runs repeatedly.
         */
        inner class ResultEmitter(val observer: Observer<in R>):io.reactivex.rxjava3.android.MainThreadDisposable(){
           val disposed= AtomicBoolean()
            override fun onDispose() {
                // nothing to release
            }
        }

        /**
         * A later subscription replaces emitter, so emit reaches only the most recent subscriber.
         */
        override fun subscribeActual(observer: Observer<in R>) {
            emitter = ResultEmitter(observer)
            observer.onSubscribe(emitter)
        }

    }
    abstract fun getDefaultResult(): R
    fun emit(t: R) {
        observable?.emitter?.let {
            if (!it.isDisposed) {
                it.observer.onNext(t)
            }
        }
    }
    fun showDialog(
        manager: FragmentManager,
        tag: String?,
        dialog: AppCompatDialogFragment
    ): Observable<R> {
        val ooo = ResultObservable()
        observable?.emitter?.dispose()
        observable = ooo
        // If a fragment with this tag is already in the manager, nothing new is shown. The caller
        // gets a one-item Observable holding the default result.
        if (manager.findFragmentByTag(tag) != null) {
            if (ResponseParser.isLoggable(
                    1
                )
            ) {
                LoggerFactory.log(
                    "dialog $tag already shown"
                )
            }
            emit(getDefaultResult())
            dispose()
            return Observable.just(getDefaultResult())
        }
        dialog.show(manager, tag)
        return ooo
    }
    fun showFragment(
        manager: FragmentManager,
        tag: String?,
        fragment: Fragment
    ): Observable<R> {
        val ooo = ResultObservable()
        observable?.emitter?.dispose()
        observable = ooo
        if (manager.findFragmentByTag(tag) != null) {
            if (ResponseParser.isLoggable(
                    1
                )
            ) {
                LoggerFactory.log(
                    "fragment $tag already shown"
                )
            }
            emit(getDefaultResult())
            dispose()
            return Observable.just(getDefaultResult())
        }
        // add the fragment under the tag and commit
        manager.beginTransaction().apply {
            add(fragment, tag)
            commit()
        }
        return ooo
    }
    override fun dispose() {
        observable?.emitter?.let {
            // compareAndSet lets only the first caller send onComplete. The emitter is disposed
            // either way.
            if (!it.isDisposed && it.disposed.compareAndSet(false, true)) {
                it.observer.onComplete()
            }
            it.dispose()
        }
        if(ResponseParser.isLoggable(1)) {
            LoggerFactory.log("BIO destroy")
        }
    }

    override fun isDisposed(): Boolean {
        observable?.emitter?.let {
          return  it.isDisposed
        }

        // With no observable or no subscriber yet, this reports disposed.
        return true
    }
}
