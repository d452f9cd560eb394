/*
 * Calls sync on the owning SdkPrepareHelper only for non-null values.
 */
package app.network.check

import androidx.lifecycle.Observer
import app.media.model.ApiResult
import oo00ooOo.o0000O.o0OOOoo

class NonNullObserver<T>(
    private val owner: SdkPrepareHelper
) : Observer<T> {
    override fun onChanged(p1: T) {
        // A non-null value that is not an ApiResult throws ClassCastException on this cast.
        if ((p1 as ApiResult<*>?) != null) {
            owner.sync(o0OOOoo.oOoOO0(byteArrayOf(), 191))
        }
    }
}
