package app.lifecycle

/** A lifecycle observer with a callback per event, under the name the tweens use. */
typealias ObscureDefaultLifecycleObserver = androidx.lifecycle.DefaultLifecycleObserver
