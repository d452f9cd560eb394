package app.model2

/**
 * The day's play record: when it started, how many tries the day allows, how many were used,
 * and how many of them hit or missed. Stored as JSON and started afresh each day.
 */
data class SessionStats(
    var startTime: Long = System.currentTimeMillis(),
    var capacity: Int = DAILY_CAPACITY,
    var offset: Int = 0,
    var hits: Int = 0,
    var misses: Int = 0,
) {
    companion object {
        /** Tries a day allows. */
        const val DAILY_CAPACITY = 10
    }
}
