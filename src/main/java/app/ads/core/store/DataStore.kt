package app.ads.core.store

/** A facade over an implementation that is set later: [value] is null until one is set. */
abstract class DataStore<T : Any> {
    @Volatile
    var value: T? = null
}
