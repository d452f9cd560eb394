package app.net.client

/** Holds the one implementation that a front object forwards its calls to, once it has been set. */
open class ValueHolder<T> {
    @Volatile
    var value: T? = null
}
