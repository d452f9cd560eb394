/*
 * Bridges a binder callback to a suspended coroutine, resuming it with the second argument cast to
 * Boolean.
 */
package app.ad.gate

import app.media.model.AdViewBinder
import kotlin.coroutines.Continuation

internal class FragmentResultCallback<T, O>(val continuation: Continuation<Boolean>) : AdViewBinder<T, O> {
    override fun bind(p0: T, p1: O) {
        continuation.resumeWith(Result.success(p1 as Boolean))
    }
}
