package com.app.game.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchIn

/** Base of the game view models: a toast channel, and the Rx and coroutine work that ends with the model. */
open class BaseViewModel : ViewModel() {
    val toastEvent = MutableLiveData<MessageEvent>()
    private val disposables = CompositeDisposable()

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launchIn(block = block)

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
