/*
 * Resumes the stored continuation with the Boolean passed to bind, so a suspended caller receives
 * the binder's result; the target goes unused.
 */
package app.ad.gate

import androidx.fragment.app.Fragment
import app.media.model.AdViewBinder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationResumer<T: Fragment, O: Boolean>(val continuation: Continuation<Boolean>) : AdViewBinder<T, O> {
    override fun bind(target: T, source: O) {
        continuation.resume(source)
    }
}
