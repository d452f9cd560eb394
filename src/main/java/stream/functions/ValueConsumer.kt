package stream.functions

/** A consumer of the values a tab page or page loader hands on (RxJava's consumer under the name its callers use). */
typealias ValueConsumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
