package support.base.util.views

/** Checks of values read from text. */
object ArrayViews {
    /** Returns [value] when it is a finite number; throws IllegalArgumentException otherwise. */
    fun checkFloat(value: Float): Float {
        require(!value.isNaN() && !value.isInfinite()) { "not a finite number: $value" }
        return value
    }
}
