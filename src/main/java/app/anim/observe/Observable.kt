package app.anim.observe

/** The Rx observable the animation loaders subclass ([app.anim.model.AnimObservable]). */
typealias Observable<T> = io.reactivex.rxjava3.core.Observable<T>
