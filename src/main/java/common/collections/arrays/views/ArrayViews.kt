package common.collections.arrays.views

/** Array helpers of the feed config. */
object ArrayViews {
    /** [items] as an iterable, without copying. */
    fun <T> asIterable(items: Array<T>): Iterable<T> = items.asIterable()
}
