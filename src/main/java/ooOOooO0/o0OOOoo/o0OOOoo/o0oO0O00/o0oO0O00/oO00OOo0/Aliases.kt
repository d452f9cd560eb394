package ooOOooO0.o0OOOoo.o0OOOoo.o0oO0O00.o0oO0O00.oO00OOo0

typealias oo00OOOO<T> = io.reactivex.rxjava3.internal.operators.observable.ObservableError<T>
typealias o0OOooo0_2<T> = io.reactivex.rxjava3.internal.operators.observable.ObservableJust<T>
