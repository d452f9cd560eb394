package reactive.stream.api.disposable

/** A group of running subscriptions disposed together: RxJava's CompositeDisposable. */
typealias DisposableGroup = io.reactivex.rxjava3.disposables.CompositeDisposable
