/*
 * Formats a date with a pattern that the caller passes in, and checks whether a timestamp falls on
 * a different day of the year than the current moment.
 */
package app.anim.fly

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatter {
    fun format(date: Date, format: String): String {
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        return formatter.format(date)
    }

    fun isDifferentDay(timestamp: Long?): Boolean {
        timestamp ?: return false // 如果时间戳为空，返回false

        // Both calendars use the default time zone, and only the day-of-year field is compared,
        // not the year.
        val targetCalendar = Calendar.getInstance()
        val currentCalendar = Calendar.getInstance()

        targetCalendar.timeInMillis = timestamp

        // 比较一年中的第几天
        return targetCalendar.get(Calendar.DAY_OF_YEAR) != currentCalendar.get(Calendar.DAY_OF_YEAR)
    }
}
