package ooOOooO0.o0OOOoo.o0OOOoo.o0oO0O00.ooOoooO0

typealias o0OOOoo = io.reactivex.rxjava3.internal.functions.Functions
