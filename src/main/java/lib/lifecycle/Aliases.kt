package lib.lifecycle

typealias Observer<T> = androidx.lifecycle.Observer<T>
