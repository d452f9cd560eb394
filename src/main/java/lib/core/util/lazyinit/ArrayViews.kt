package lib.core.util.lazyinit

object ArrayViews {
    /** A lazy value created on first use, thread-safe. */
    fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
}
