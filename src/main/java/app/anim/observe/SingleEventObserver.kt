package app.anim.observe

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Skips the first event delivered to this observer and forwards every later one to [observer].
 *
 * Whether an event is dropped depends on [pending].
 */
class SingleEventObserver<T>(val observer: Observer<T>) : Observer<T> {

    private val pending = AtomicBoolean(true)

    override fun onChanged(t: T?) {
        //first event, drop it
        if (pending.getAndSet(false)) {
            return
        }

        observer.onChanged(t)
    }
}
