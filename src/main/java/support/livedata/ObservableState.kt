package support.livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** LiveData of a state that can be updated from any thread. */
class ObservableState<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(initial: T) : super(initial)

    fun update(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
