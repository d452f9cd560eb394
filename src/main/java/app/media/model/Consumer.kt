package app.media.model

/** The app's one-value callback is AndroidX's Consumer. */
typealias Consumer<T> = androidx.core.util.Consumer<T>
