package app.ad.gate

import app.media.model.AdViewBinder
import kotlin.coroutines.Continuation

internal class FragmentResultCallback<T, O>(val continuation: Continuation<Boolean>) : AdViewBinder {
    override fun onResult(p0: Any?, p1: Any?) {
        continuation.resumeWith(Result.success(p1 as Boolean))
    }
}
