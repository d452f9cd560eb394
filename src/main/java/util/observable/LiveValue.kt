package util.observable

/** A value that can be watched for changes: AndroidX MutableLiveData. */
typealias LiveValue<T> = androidx.lifecycle.MutableLiveData<T>
