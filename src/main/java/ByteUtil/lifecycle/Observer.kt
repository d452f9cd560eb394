package ByteUtil.lifecycle

typealias Observer<T> = androidx.lifecycle.Observer<T>
