package support.util.callback

/** A callback taking one value. */
fun interface Callback1<in T> {
    fun accept(value: T)
}
