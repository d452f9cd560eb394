package common.util.result.callback

/** The callback the junk sources hand each found item to: RxJava 3's Consumer, under this package's name. */
typealias ResultCallback<T> = io.reactivex.rxjava3.functions.Consumer<T>
