package support.callback

/** The lifecycle owner an ad is shown for (an activity or a fragment): AndroidX's LifecycleOwner. */
typealias AdCallback = androidx.lifecycle.LifecycleOwner
