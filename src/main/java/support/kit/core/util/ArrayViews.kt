package support.kit.core.util

/** Lazy values. */
object ArrayViews {
    /** A value created by [initializer] on first use (thread-safe). */
    fun <T> lazyOf(initializer: () -> T): Lazy<T> = lazy(initializer)
}
