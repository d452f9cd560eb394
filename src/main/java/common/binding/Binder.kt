package common.binding

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * LiveData that may be set from any thread: set on the main thread it changes at once, set from
 * another thread it is posted to the main thread.
 */
class Binder<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(initial: T) : super(initial)

    override fun setValue(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value) else postValue(value)
    }

    fun currentValue(): T? = value
}
