package media.clean.ui

/** The image page's observer of the selection: its buttons are enabled while something is selected. */
typealias SelectedMediaObserver<T> = EmptyStateObserver<T>
