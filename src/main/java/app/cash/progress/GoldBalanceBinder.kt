/*
 * Works as a function that takes a LiveData. Calling it adds a GoldChangeObserver, tied to the
 * holder's lifecycle, which updates goldView on each change.
 */
package app.cash.progress

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.lib_common.widgets.MySelfGoldView

class GoldBalanceBinder(
        val holder: LifecycleOwner,
        val goldView: MySelfGoldView,
        // accepted but not used by this binder
        duration: Float
) : Function1<MutableLiveData<*>, kotlin.Unit> {
    override fun invoke(p1: MutableLiveData<*>) {
        p1.observe(holder, GoldChangeObserver<Any?>(this));
        return Unit
    }

}
