package lib.util.collect.views

/** Comparison of nullable values (nulls first), as the list comparators use it. */
object ArrayViews {
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
