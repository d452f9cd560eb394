package app.ads.core.callback

/** A callback told each state of an ad load: AndroidX's Consumer. */
typealias StateCallback<T> = androidx.core.util.Consumer<T>
