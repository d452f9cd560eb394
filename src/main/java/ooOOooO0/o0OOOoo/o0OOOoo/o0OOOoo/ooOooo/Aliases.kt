package ooOOooO0.o0OOOoo.o0OOOoo.o0OOOoo.ooOooo

typealias ooOoooO0 = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
