package oo00ooOo.oO0ooO0O

typealias OO_2<T> = androidx.lifecycle.Observer<T>
typealias oOOO00O_2<T> = androidx.lifecycle.MutableLiveData<T>
typealias o00O0oOo<T> = androidx.lifecycle.LiveData<T>
typealias oO0ooO0O_2 = androidx.lifecycle.LifecycleOwner
typealias oooO0OOo_2 = androidx.lifecycle.LifecycleEventObserver
typealias oO0o0oOo_2 = androidx.lifecycle.LifecycleObserver
typealias o000Ooo0 = androidx.lifecycle.ViewModel
typealias o0o00oO0 = androidx.lifecycle.ViewModelProvider
typealias o0O00o0o = androidx.lifecycle.ViewModelStoreOwner
typealias o000O = androidx.lifecycle.ViewModelStore
