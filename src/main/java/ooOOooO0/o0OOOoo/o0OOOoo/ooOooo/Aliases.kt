package ooOOooO0.o0OOOoo.o0OOOoo.ooOooo

typealias ooOoooO0 = io.reactivex.rxjava3.disposables.Disposable
typealias o0OOOoo = io.reactivex.rxjava3.disposables.CompositeDisposable
