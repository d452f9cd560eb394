/*
 * Counts the days since a millisecond timestamp, rounding up; a null timestamp gives 0.
 */
package app.util

import kotlin.math.ceil

object DaysElapsed {

    @JvmStatic
    fun daysSince(timestamp: Long?): Int {
        if (timestamp == null) return 0

        val now = System.currentTimeMillis()
        val deltaInDays = (now - timestamp) / (1000.0 * 60 * 60 * 24)

        // For example, 36 hours ago gives 2, and 36 hours ahead gives -1.
        return ceil(deltaInDays).toInt()
    }
}
