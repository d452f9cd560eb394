package support.observable

/** A value that can be watched for changes: AndroidX MutableLiveData. */
typealias ObservableValue<T> = androidx.lifecycle.MutableLiveData<T>
