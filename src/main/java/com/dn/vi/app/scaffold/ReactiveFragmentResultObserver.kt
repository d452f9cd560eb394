package com.dn.vi.app.scaffold

import java.util.concurrent.atomic.AtomicBoolean
import oo00ooOo.oO0ooO0O.oO0o0oOo_2
import oo00ooOo.oooO0OOo.oO00OOo0.o0OOOoo
import oo00ooOo.oooO0OOo.oO00OOo0.oOOOo0OO_2
import oo00ooOo.ooOoooO0.oo00OOOO.ooOoO0O0_2
import ooOOooO0.o0OOOoo.o0OOOoo.ooOooo.ooOoooO0
import ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oooO0OOo_2
import ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oooOOOoO_2
import app.anim.filter.LoggerFactory
import shared.app.ui.base.page.fragment.ConnectingCoroutine
import app.http.callback.ResponseParser

abstract class ReactiveFragmentResultObserver<R> : ooOoooO0, oO0o0oOo_2 {
    var observable: ResultObservable? = null;

    inner class ResultObservable : oooO0OOo_2<R>() {
        var emitter: ResultEmitter? = null;
        inner class ResultEmitter(val observer: oooOOOoO_2<in R>):ooOOooO0.o0OOOoo.o0OOOoo.o0OOOoo.ooOoooO0(){
           val disposed= AtomicBoolean()
            override fun onDispose() {
                // nothing to release
            }
        }

        override fun subscribeActual(observer: oooOOOoO_2<in R>) {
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
        manager: oOOOo0OO_2,
        tag: String?,
        dialog: ooOoO0O0_2
    ): oooO0OOo_2<R> {
        val ooo = ResultObservable()
        observable?.emitter?.dispose()
        observable = ooo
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
            return ooo
        }
        dialog.show(manager, tag)
        return ooo
    }
    fun showFragment(
        manager: oOOOo0OO_2,
        tag: String?,
        fragment: ConnectingCoroutine
    ): oooO0OOo_2<R> {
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
            return ooo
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

        return true
    }
}
