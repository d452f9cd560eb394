package lib.kit.util.function

/** A callback that receives one result: AndroidX's Consumer. */
typealias ResultCallback<T> = androidx.core.util.Consumer<T>
