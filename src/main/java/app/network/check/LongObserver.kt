/*
 * Calls sync on the owning SdkPrepareHelper for every change, whatever value is emitted.
 */
package app.network.check

import androidx.lifecycle.Observer
import oo00ooOo.o0000O.o0OOOoo

class LongObserver<T>(
    private val owner: SdkPrepareHelper
) : Observer<T> {
    override fun onChanged(p1: T) {
        owner.sync(o0OOOoo.oOoOO0(byteArrayOf(), 40))
    }
}
