package app.weather.util

object Grouper {

    /** The smallest and the largest of [values], or null when there are none. */
    fun minMax(values: List<Int>): Pair<Int, Int>? {
        if (values.isEmpty()) return null
        return values.min() to values.max()
    }
}
