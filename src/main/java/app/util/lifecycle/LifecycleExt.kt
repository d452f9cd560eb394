package app.util.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper

/** Adds [observer] wrapped, so that removing a wrapper of it removes it. */
fun Lifecycle.addObscureObserver(observer: DefaultLifecycleObserver) {
    addObserver(ObscureDefaultLifecycleObserverWrapper(observer))
}
