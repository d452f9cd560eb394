package common.state

/** The app's observable state under the name the content SDK starter uses. */
typealias ObservableState<T> = support.livedata.ObservableState<T>
