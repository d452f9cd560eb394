package lib.core.util.callback

/** A callback that takes a result; the callers implement it as RxJava's Consumer. */
typealias ResultCallback<T> = io.reactivex.rxjava3.functions.Consumer<T>
