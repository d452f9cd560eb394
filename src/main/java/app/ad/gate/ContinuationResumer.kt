package app.ad.gate

import androidx.fragment.app.Fragment
import app.media.model.AdViewBinder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationResumer<T: Fragment, O: Boolean>(val continuation: Continuation<Boolean>) : AdViewBinder {
    override fun bind(target: Any, source: Any) {
        continuation.resume(source as Boolean)
    }
}
