package support.binding

import androidx.lifecycle.MutableLiveData

/** LiveData holding the latest item handed to it; [peek] reads that item without observing. */
class RecycledItemBinding<T> : MutableLiveData<T>() {
    fun peek(): T? = value
}
