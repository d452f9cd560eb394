package shared.web

/** The lifecycle owner a web page's listeners are bound to: AndroidX's LifecycleOwner. */
typealias AdCallback = androidx.lifecycle.LifecycleOwner
