package ooOOooO0.o0OOOoo.o0OOOoo.o0OOOoo

typealias ooOoooO0 = io.reactivex.rxjava3.android.MainThreadDisposable
