package support.holder

/** Holds one value of type [T]. */
open class TypedHolder<T> {
    var value: T? = null
}
