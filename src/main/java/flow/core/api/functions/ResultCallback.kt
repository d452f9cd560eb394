package flow.core.api.functions

/** The result callback under this package's name: RxJava's Consumer, as the other ResultCallback names. */
typealias ResultCallback<T> = io.reactivex.rxjava3.functions.Consumer<T>
