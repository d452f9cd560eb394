package oooOOOoO.o0OOOoo

typealias o0O00o0o = kotlinx.coroutines.Dispatchers
typealias ooOOo<T> = kotlinx.coroutines.Deferred<T>
