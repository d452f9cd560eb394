package ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0

typealias oooO0OOo_2<T> = io.reactivex.rxjava3.core.Observable<T>
typealias oooOOOoO_2<T> = io.reactivex.rxjava3.core.Observer<T>
typealias oO0ooO0O_2<T> = io.reactivex.rxjava3.core.ObservableOnSubscribe<T>
typealias oO0o0oOo_2<T> = io.reactivex.rxjava3.core.ObservableEmitter<T>
typealias oOOO000O_2<T> = io.reactivex.rxjava3.core.Single<T>
typealias oOOO00O_2<T> = io.reactivex.rxjava3.core.SingleOnSubscribe<T>
typealias o0OOooo0_2<T> = io.reactivex.rxjava3.core.SingleEmitter<T>
