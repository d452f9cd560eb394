package app.lifecycle.listener

/** A lifecycle observer with a method per event: AndroidX's DefaultLifecycleObserver. */
typealias OwnerLifecycleListener = androidx.lifecycle.DefaultLifecycleObserver
