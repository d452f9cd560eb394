package ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0

typealias o00O0oOo<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
typealias o0oO0O00_2<T> = io.reactivex.rxjava3.functions.Consumer<T>
typealias o0OOOoo = io.reactivex.rxjava3.functions.Action
typealias ooOooo<T1, T2, R> = io.reactivex.rxjava3.functions.BiFunction<T1, T2, R>
