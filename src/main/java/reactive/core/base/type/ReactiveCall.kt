package reactive.core.base.type

/** RxJava 3's Observable under the name the Retrofit services' calls use. */
typealias ReactiveCall<T> = io.reactivex.rxjava3.core.Observable<T>
