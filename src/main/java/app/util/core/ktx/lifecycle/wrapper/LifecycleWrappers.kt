package app.util.core.ktx.lifecycle.wrapper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle

/** Has [listener] told of this lifecycle's events. */
fun Lifecycle.watchWrapper(listener: DefaultLifecycleObserver) {
    addObserver(listener)
}
