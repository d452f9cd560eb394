package com.common.core.lib.arch.livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** Live data of a [DataState]; set from any thread. */
class StateLiveData<T> : MutableLiveData<DataState<T>>() {

    fun currentState(): DataState<T>? = value

    fun setState(state: DataState<T>) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = state else postValue(state)
    }
}
