package async.core.base.callback

/** A callback that takes a request's result or error: RxJava's Consumer. */
typealias ResultCallback = io.reactivex.rxjava3.functions.Consumer<Any?>
