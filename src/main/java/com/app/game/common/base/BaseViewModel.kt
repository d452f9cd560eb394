package com.app.game.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** Base of the game view models: a toast channel and the Rx work that ends with the model. */
open class BaseViewModel : ViewModel() {
    val toastEvent = MutableLiveData<MessageEvent>()
    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
