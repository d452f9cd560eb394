package work.api.core.future

/** A result that arrives later: the first item the observable emits. */
typealias AsyncResult<T> = io.reactivex.rxjava3.core.Observable<T>
