/*
 * MutableLiveData whose setValue notifies only when the value differs, by equals, from the current
 * one.
 */
package app.anim.observe

import androidx.lifecycle.MutableLiveData

/**
 * 当值相同时不会发射观察者
 */
class DistinctLiveData<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    override fun setValue(value: T) {
        if (this.value != value) {
            super.setValue(value)
        }
    }
}
