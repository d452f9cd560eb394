package app.fragment.util

import support.text.StringDecoder as SecretText
import support.text.StringDecoder
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

object DaysCalculator {
    init {
        SecretText.decode(byteArrayOf(), 64)
        SecretText.decode(byteArrayOf(), 109)
        SecretText.decode(byteArrayOf(), 89)
        StringDecoder.decode(byteArrayOf(), 144)
        SecretText.decode(byteArrayOf(), 158)
        SecretText.decode(byteArrayOf(), 123)
    }

    fun daysSince(dateInMillis: Long): Int {
        var timeInMillis: Long = dateInMillis
        // Determine which time is older and which is newer
        val now = Date().time
        var earliest = timeInMillis
        var latest = now
        if (timeInMillis > now) {
            earliest = now
            latest = timeInMillis
        }
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate.timeInMillis = earliest
        endDate.timeInMillis = latest
        val startYear = startDate[Calendar.YEAR]
        val endYear = endDate[Calendar.YEAR]
        var numberOfDays = 0
        if (endYear > startYear) {
            val startDay = startDate[Calendar.DAY_OF_YEAR]
            val endDay = endDate[Calendar.DAY_OF_YEAR]
            for (i in startYear..endYear) {
                if (i == startYear) {
                    // In case of starting year add number of days
                    // from starting date to end of that year
                    if (GregorianCalendar().isLeapYear(startYear)) {
                        numberOfDays += 366 - startDay
                    } else {
                        numberOfDays += 365 - startDay
                    }
                } else if (i == endYear) {
                    // If ending year add all days from
                    // start of year to the ending date
                    numberOfDays += endDay
                } else {
                    // otherwise add total number of
                    // days of that year
                    if (GregorianCalendar().isLeapYear(i)) {
                        numberOfDays += 366
                    } else {
                        numberOfDays += 365
                    }
                }
            }
        } else if (endYear == startYear) {
            // If both days are of same year, subtract
            // starting day from ending day
            numberOfDays = endDate[Calendar.DAY_OF_YEAR] - startDate[Calendar.DAY_OF_YEAR]
        }
        return numberOfDays
    }
}
