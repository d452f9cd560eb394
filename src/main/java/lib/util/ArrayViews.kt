package lib.util

/** Size helpers of the feed lists. */
object ArrayViews {
    /** [value] rounded to the nearest whole pixel. */
    fun roundToInt(value: Float): Int = Math.round(value)
}
